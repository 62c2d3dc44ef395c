<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Roles</title></head>
<body>
<h1>Roles</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="getCreatePage.htm">Create role</a> - <a href="ajaxUploadPage.htm">Upload CSV</a>
 - <a href="listAll.htm">All roles</a></p>
<form method="get" action="listAllByUser.htm">User <input name="userId" value="${fn:escapeXml(param.userId)}"/> <button type="submit">Show roles of the user</button></form>
<table border="1">
<tr><th>User</th><th>Role</th><th></th></tr>
<c:forEach items="${roles}" var="r">
<tr><td>${fn:escapeXml(r.id.vroleUserId)}</td>
<c:url var="edit" value="editVrolePage.htm"><c:param name="vroleUserId" value="${r.id.vroleUserId}"/><c:param name="vrole" value="${r.id.vrole}"/></c:url>
<td><a href="${fn:escapeXml(edit)}">${fn:escapeXml(r.id.vrole)}</a></td>
<td><form method="post" action="removeVrole.htm"><input type="hidden" name="vroleUserId" value="${fn:escapeXml(r.id.vroleUserId)}"/>
<input type="hidden" name="vrole" value="${fn:escapeXml(r.id.vrole)}"/><button type="submit">Remove</button></form></td></tr>
</c:forEach>
</table>
</body></html>
