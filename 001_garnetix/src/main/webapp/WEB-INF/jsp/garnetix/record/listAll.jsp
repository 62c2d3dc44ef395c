<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Records</title></head>
<body>
<h1>Records</h1>
<p><a href="${pageContext.request.contextPath}/garnetix/record/listAllWithMenu.htm">Record grid</a></p>
<c:set var="rows" value="${records}"/>
<%@ include file="recordRows.jspf" %>
</body></html>
