<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Clone label form</title></head>
<body>
<h1>Clone label form</h1>
<form method="post" action="createVlabelform.htm">
  <p><label>Id <input name="vlabelformId" value="${vlabelFormClone.vlabelformId}"/></label></p>
  <p><label>Description <input name="vlabelformDesc" value="<c:out value='${vlabelFormClone.vlabelformDesc}'/>"/></label></p>
  <p><label>Status <input name="vlabelformStatus" value="${vlabelFormClone.vlabelformStatus}"/></label></p>
  <c:forEach var="name" items="${['vlabelformCreateYyyymmddhhmmss','vlabelformCreateUserId','vlabelformUpdateYyyymmddhhmmss','vlabelformUpdateUserId','vlabelformUserDefField1','vlabelformUserDefField2','vlabelformUserDefField3','vlabelformUserDefField4']}">
    <input type="hidden" name="${name}" value="<c:out value='${vlabelFormClone[name]}'/>"/>
  </c:forEach>
  <p><label>Properties (key=value lines)<br/><textarea name="vlabelformProperties" rows="20" cols="80"><c:out value="${vlabelFormClone.vlabelformProperties}"/></textarea></label></p>
  <button type="submit">Create the copy</button>
</form>
<p><a href="listAllPage.htm">Label forms</a></p>
</body></html>
