<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Report runs</title></head>
<body>
<h1>Report runs</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="runReportPage.htm">Run a report</a>
 - <a href="listEarlierRunAllByCustomer.htm">of the customer</a> - <a href="listAlByCustomerProjectAndUser.htm">mine</a>
 - <a href="listEarlierRunAll.htm">all</a></p>
<c:if test="${not empty KEY_CURRENT_LOGGED_IN_USER_SITE}"><p>Site: <c:out value="${KEY_CURRENT_LOGGED_IN_USER_SITE}"/></p></c:if>
<table border="1">
<tr><th>Customer</th><th>Project</th><th>Report</th><th>Title</th><th>Run at</th><th>By</th><th>Rows</th><th>File</th><th></th></tr>
<c:forEach var="report" items="${reports}">
<tr><td><c:out value="${report.id.vreportCustomerId}"/></td><td><c:out value="${report.id.vreportProjectId}"/></td>
<td><c:out value="${report.id.vreportId}"/></td><td><c:out value="${report.vreportTitle}"/></td>
<td>${report.id.vreportCreateYyyymmddhhmmss}</td><td><c:out value="${report.id.vreportCreateUserId}"/></td>
<td><c:out value="${report.vreportNotes}"/></td>
<td><c:url var="download" value="../common/downloadFile.htm"><c:param name="mode" value="0"/>
  <c:param name="canonicalFilePath" value="${report.vreportUserDefField1}"/><c:param name="fileName" value="${report.id.vreportId}.${report.vreportUserDefField2}"/></c:url>
  <a href="${download}"><c:out value="${report.vreportUserDefField1}"/></a></td>
<td><c:url var="fields" value="viewReportFields.htm"><c:param name="vreportCustomerId" value="${report.id.vreportCustomerId}"/>
  <c:param name="vreportProjectId" value="${report.id.vreportProjectId}"/><c:param name="vreportId" value="${report.id.vreportId}"/>
  <c:param name="vreportCreateYyyymmddhhmmss" value="${report.id.vreportCreateYyyymmddhhmmss}"/>
  <c:param name="vreportCreateUserId" value="${report.id.vreportCreateUserId}"/></c:url><a href="${fields}">Fields</a></td></tr>
</c:forEach>
</table>
</body></html>
