<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Role</title></head>
<body>
<h1>Role</h1>
<p><a href="listAll.htm">Roles</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<c:choose>
<c:when test="${empty Vrole}"><p class="error">No such role.</p></c:when>
<c:otherwise>
<p>User ${fn:escapeXml(Vrole.id.vroleUserId)} has role ${fn:escapeXml(Vrole.id.vrole)}.</p>
<form method="post" action="editVrole.htm">
  <input type="hidden" name="vroleUserId" value="${fn:escapeXml(Vrole.id.vroleUserId)}"/>
  Role <input name="vrole" value="${fn:escapeXml(Vrole.id.vrole)}"/> <button type="submit">Save</button>
</form>
<form method="post" action="removeVrole.htm">
  <input type="hidden" name="vroleUserId" value="${fn:escapeXml(Vrole.id.vroleUserId)}"/>
  <input type="hidden" name="vrole" value="${fn:escapeXml(Vrole.id.vrole)}"/> <button type="submit">Remove</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
