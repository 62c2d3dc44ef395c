<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Change password</title></head>
<body>
<h1>Change password</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<form method="post" action="changePassword.htm">
  <label>User id <input name="vuserId" value="${fn:escapeXml(vuser.vuserId)}"/></label>
  <label>New password <input type="password" name="vuserPasswd"/></label>
  <button type="submit">Change password</button>
</form>
</body></html>
