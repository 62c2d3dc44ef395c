<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Report run</title></head>
<body>
<h1>Report run</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listEarlierRunAllByCustomer.htm">Earlier runs</a></p>
<c:choose><c:when test="${empty report}"><p>No such report run.</p></c:when><c:otherwise>
<table border="1">
<tr><th>Customer</th><td><c:out value="${report.id.vreportCustomerId}"/></td></tr>
<tr><th>Project</th><td><c:out value="${report.id.vreportProjectId}"/></td></tr>
<tr><th>Report</th><td><c:out value="${report.id.vreportId}"/></td></tr>
<tr><th>Run at</th><td><c:out value="${report.id.vreportCreateYyyymmddhhmmss}"/></td></tr>
<tr><th>By</th><td><c:out value="${report.id.vreportCreateUserId}"/></td></tr>
<tr><th>Title</th><td><c:out value="${report.vreportTitle}"/></td></tr>
<tr><th>Query</th><td><c:out value="${report.vreportDesc}"/></td></tr>
<tr><th>Status</th><td><c:out value="${report.vreportStatus}"/></td></tr>
<tr><th>Parameters</th><td><pre><c:out value="${report.vreportProperties}"/></pre></td></tr>
<tr><th>Link</th><td><c:out value="${report.vreportFileOrUrl}"/></td></tr>
<tr><th>Rows</th><td><c:out value="${report.vreportNotes}"/></td></tr>
<tr><th>File</th><td><c:out value="${report.vreportUserDefField1}"/></td></tr>
<tr><th>File type</th><td><c:out value="${report.vreportUserDefField2}"/></td></tr>
</table>
</c:otherwise></c:choose>
</body></html>
