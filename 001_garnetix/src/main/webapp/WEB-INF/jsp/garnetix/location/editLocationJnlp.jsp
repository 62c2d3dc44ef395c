<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Edit location</title></head>
<body>
<h1>Edit location <c:out value="${vlocation.id.vlocation}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAllPaginated.htm">Locations</a></p>
<c:choose>
<c:when test="${empty vlocation}"><p>No such location.</p></c:when>
<c:otherwise>
<form method="post" action="editVlocationForJnlp.htm">
  <input type="hidden" name="id_vlocationCustomerId" value="<c:out value="${vlocation.id.vlocationCustomerId}"/>"/>
  <input type="hidden" name="id_vlocation" value="<c:out value="${vlocation.id.vlocation}"/>"/>
  <table>
    <tr><td>Description</td><td><input name="vlocationDesc" value="<c:out value="${vlocation.vlocationDesc}"/>"/></td></tr>
    <tr><td>Type</td><td><input name="vlocationType" value="<c:out value="${vlocation.vlocationType}"/>"/></td></tr>
    <tr><td>RFID</td><td><input name="vlocationUserDefField2" value="<c:out value="${vlocation.vlocationUserDefField2}"/>"/></td></tr>
    <tr><td>Site</td><td><input name="vlocationUserDefField3" value="<c:out value="${vlocation.vlocationUserDefField3}"/>"/></td></tr>
    <tr><td>Status</td><td><input name="vlocationStatus" value="<c:out value="${vlocation.vlocationStatus}"/>"/></td></tr>
  </table>
  <button type="submit">Save</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
