<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - <c:out value="${fileName}"/></title></head>
<body>
<h1><c:out value="${fileName}"/></h1>
<p><a href="single-page-layout.htm">Home</a> - <a href="javascript:history.back()">Back</a></p>
<c:choose><c:when test="${PortableReportDisplayInCsvFormat}">
<table border="1"><c:forEach var="row" items="${fileData}"><tr><c:forEach var="cell" items="${row}"><td><c:out value="${cell}"/></td></c:forEach></tr></c:forEach></table>
</c:when><c:otherwise><pre><c:out value="${fileData}"/></pre></c:otherwise></c:choose>
</body></html>
