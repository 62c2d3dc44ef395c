<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Customers online</title></head>
<body>
<h1>Customers online</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<table border="1">
<tr><th>Id</th><th>Name</th><th>Status</th></tr>
<c:forEach var="entry" items="${customers}">
<tr><td><c:out value="${entry.key}"/></td><td><c:out value="${entry.value.vcustomerName}"/></td><td><c:out value="${entry.value.vcustomerStatus}"/></td></tr>
</c:forEach>
</table>
</body></html>
