<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Portable upload</title></head>
<body>
<h1>Portable upload</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../restful/getUploadRestfulFilePage.htm">Upload more</a></p>
<c:if test="${not empty warning}"><p><c:out value="${warning}"/></p></c:if>
<c:if test="${not empty processResult.message}"><p class="error"><c:out value="${processResult.message}"/></p></c:if>
<c:choose>
<c:when test="${empty reportData}"><p>No scan was applied.</p></c:when>
<c:otherwise>
<table border="1">
<c:forEach var="row" items="${reportData}" varStatus="i">
<tr><td>${i.index + 1}</td><td><c:out value="${row}"/></td></tr>
</c:forEach>
</table>
</c:otherwise>
</c:choose>
</body></html>
