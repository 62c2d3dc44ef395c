<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Message</title></head>
<body>
<h1>Message</h1>
<c:if test="${not empty success}"><p class="success">${success}</p></c:if>
<c:if test="${not empty warning}"><p class="warning">${warning}</p></c:if>
<c:if test="${not empty errors}"><p class="error">${errors}</p></c:if>
<p><a href="${pageContext.request.contextPath}/garnetix/common/single-page-layout.htm">Home</a></p>
</body></html>
