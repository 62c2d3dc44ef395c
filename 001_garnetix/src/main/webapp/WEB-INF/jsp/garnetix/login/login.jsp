<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Login</title></head>
<body>
<h1>Garnetix</h1>
<c:if test="${not empty message}"><p class="error">${message}</p></c:if>
<form method="post" action="${pageContext.request.contextPath}/garnetix/login/login.htm">
  <label>User id <input name="userId" value="${userId}"/></label>
  <label>Password <input type="password" name="password"/></label>
  <button type="submit">Login</button>
</form>
</body></html>
