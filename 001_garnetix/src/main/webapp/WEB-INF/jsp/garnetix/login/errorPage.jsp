<%@ page isErrorPage="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Error</title></head>
<body>
<h1>Error</h1>
<p>${error}</p>
<c:forEach var="e" items="${errors}"><p>${e}</p></c:forEach>
<c:if test="${not empty requestScope['javax.servlet.error.message']}"><p>${requestScope['javax.servlet.error.message']}</p></c:if>
<p><a href="${pageContext.request.contextPath}/garnetix/common/single-page-layout.htm">Home</a></p>
</body></html>
