<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Users online</title></head>
<body>
<h1>Users online</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<table border="1">
<tr><th>User</th><th>Name</th><th>Customer</th><th>IP address</th><th>Host</th><th>Browser</th><th>Logged in</th></tr>
<c:forEach var="user" items="${users}">
<tr><td><c:out value="${user.vuserId}"/></td><td><c:out value="${user.vuserName}"/></td><td><c:out value="${user.vuserCustomerId}"/></td>
<td><c:out value="${user.vuserUserDefField10}"/></td><td><c:out value="${user.vuserUserDefField9}"/></td><td><c:out value="${user.vuserUserDefField8}"/></td><td><c:out value="${user.vuserDollarLimit}"/></td></tr>
</c:forEach>
</table>
</body></html>
