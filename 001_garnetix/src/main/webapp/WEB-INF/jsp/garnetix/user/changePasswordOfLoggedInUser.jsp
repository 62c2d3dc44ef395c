<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Change my password</title></head>
<body>
<h1>Change password of ${fn:escapeXml(sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID)}</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<form method="post" action="changePassword.htm">
  <input type="hidden" name="vuserId" value="${fn:escapeXml(sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID)}"/>
  <label>New password <input type="password" name="vuserPasswd"/></label>
  <button type="submit">Change password</button>
</form>
</body></html>
