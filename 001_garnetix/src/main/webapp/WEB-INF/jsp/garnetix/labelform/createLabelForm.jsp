<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Create label form</title></head>
<body>
<h1>Create label form</h1>
<form method="post" action="createVlabelform.htm">
  <p><label>Id <input name="vlabelformId" value="${vlabelform.vlabelformId}"/></label></p>
  <p><label>Description <input name="vlabelformDesc" value="${vlabelform.vlabelformDesc}"/></label></p>
  <p><label>Status <input name="vlabelformStatus" value="Active"/></label></p>
  <c:forEach var="name" items="${['vlabelformCreateYyyymmddhhmmss','vlabelformCreateUserId','vlabelformUpdateYyyymmddhhmmss','vlabelformUpdateUserId','vlabelformUserDefField1','vlabelformUserDefField2','vlabelformUserDefField3','vlabelformUserDefField4']}">
    <input type="hidden" name="${name}" value="${vlabelform[name]}"/>
  </c:forEach>
  <p><label>Properties (key=value lines)<br/><textarea name="vlabelformProperties" rows="15" cols="80"></textarea></label></p>
  <button type="submit">Create</button>
</form>
<p><a href="listAllPage.htm">Label forms</a></p>
</body></html>
