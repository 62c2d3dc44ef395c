<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - All users</title></head>
<body>
<h1>Users of all customers</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAllPaginated.htm">Users of the customer</a></p>
<table border="1">
<tr><th>User id</th><th>Customer</th><th>Name</th><th>Status</th><th>Location</th><th>Email</th></tr>
<c:forEach items="${users}" var="u">
<c:url var="edit" value="editUser.htm"><c:param name="vuserCustomerId" value="${u.vuserId}"/></c:url>
<tr><td><a href="${fn:escapeXml(edit)}">${fn:escapeXml(u.vuserId)}</a></td><td>${u.vuserCustomerId}</td><td>${u.vuserName}</td>
<td>${u.vuserStatus}</td><td>${u.vuserLocation}</td><td>${u.vuserEmail}</td></tr>
</c:forEach>
</table>
</body></html>
