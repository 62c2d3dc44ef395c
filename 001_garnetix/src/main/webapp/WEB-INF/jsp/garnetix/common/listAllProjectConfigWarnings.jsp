<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Configuration warnings</title></head>
<body>
<h1>Configuration warnings</h1>
<p><a href="single-page-layout.htm">Home</a> - <a href="help.htm">Help</a></p>
<c:if test="${empty sessionScope.WARNING_FOR_PROJECT_CONFIG}"><p>No warnings.</p></c:if>
<ul><c:forEach var="warning" items="${sessionScope.WARNING_FOR_PROJECT_CONFIG}"><li><c:out value="${warning}"/></li></c:forEach></ul>
</body></html>
