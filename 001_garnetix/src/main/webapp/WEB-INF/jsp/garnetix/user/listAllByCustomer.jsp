<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Users</title></head>
<body>
<h1>Users of customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID}</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="getCreatePage.htm">Create user (all fields)</a></p>
<form method="post" action="getCreateUserPage.htm"><button type="submit">Create user with roles and layouts</button></form>
<table border="1">
<tr><th>User id</th><th>Name</th><th>Status</th><th>Location</th><th>Email</th><th>Roles</th><th>Layouts</th></tr>
<c:forEach items="${users}" var="u">
<c:url var="edit" value="editUser.htm"><c:param name="vuserCustomerId" value="${u.vuserId}"/></c:url>
<tr><td><a href="${fn:escapeXml(edit)}">${fn:escapeXml(u.vuserId)}</a></td><td>${u.vuserName}</td><td>${u.vuserStatus}</td>
<td>${u.vuserLocation}</td><td>${u.vuserEmail}</td><td>${u.vuserUserDefField10}</td><td>${u.vuserUserDefField9}</td></tr>
</c:forEach>
</table>
</body></html>
