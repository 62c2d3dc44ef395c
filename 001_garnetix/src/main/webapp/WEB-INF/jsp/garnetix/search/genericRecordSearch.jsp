<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Record search</title></head>
<body>
<h1>Record search of <c:out value="${genericSearchPojo.customerId}"/> / <c:out value="${genericSearchPojo.projectId}"/></h1>
<p><a href="${pageContext.request.contextPath}/garnetix/record/listAllWithMenu.htm">Record grid</a></p>
<%@ include file="searchForm.jspf" %>
</body></html>
