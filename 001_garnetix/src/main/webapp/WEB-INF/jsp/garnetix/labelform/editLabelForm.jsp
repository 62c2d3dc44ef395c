<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Edit label form</title></head>
<body>
<h1>Label form ${vlabelform.vlabelformId}: ${vlabelformPropertiesPojo.formName}</h1>
<p>Page ${vlabelformPropertiesPojo.pageWidth} x ${vlabelformPropertiesPojo.pageHeight} ${vlabelformPropertiesPojo.pageOrientation},
 ${vlabelformPropertiesPojo.numberOfZones} zones</p>
<form method="post" action="saveVlabelForm.htm">
  <input type="hidden" name="vlabelformId" value="${vlabelform.vlabelformId}"/>
  <p><label>Description <input name="vlabelformDesc" value="<c:out value='${vlabelform.vlabelformDesc}'/>"/></label></p>
  <p><label>Status <input name="vlabelformStatus" value="${vlabelform.vlabelformStatus}"/></label></p>
  <c:forEach var="name" items="${['vlabelformCreateYyyymmddhhmmss','vlabelformCreateUserId','vlabelformUserDefField1','vlabelformUserDefField2','vlabelformUserDefField3','vlabelformUserDefField4']}">
    <input type="hidden" name="${name}" value="<c:out value='${vlabelform[name]}'/>"/>
  </c:forEach>
  <p><label>Properties (key=value lines)<br/><textarea name="vlabelformProperties" rows="20" cols="80"><c:out value="${vlabelform.vlabelformProperties}"/></textarea></label></p>
  <button type="submit">Save</button>
</form>
<p><a href="propertygrid.htm?id=${vlabelform.vlabelformId}">Properties (JSON)</a>
 - <a href="cloneVlabelFormPage.htm?vlabelformId=${vlabelform.vlabelformId}">Clone</a> - <a href="listAllPage.htm">Label forms</a></p>
</body></html>
