<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - New location</title></head>
<body>
<h1>New location</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAllPaginated.htm">Locations</a></p>
<form method="post" action="checkAvailability.htm">
  Location <input name="vlocation"/> <button type="submit">Check availability</button>
</form>
<form method="post" action="createVlocationForJsp.htm">
  <input type="hidden" name="id_vlocationCustomerId" value="<c:out value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/>"/>
  <table>
    <tr><td>Location</td><td><input name="id_vlocation" value="<c:out value="${vlocation.id.vlocation}"/>"/></td></tr>
    <tr><td>Description</td><td><input name="vlocationDesc" value="<c:out value="${vlocation.vlocationDesc}"/>"/></td></tr>
    <tr><td>Type</td><td><input name="vlocationType" value="<c:out value="${vlocation.vlocationType}"/>"/></td></tr>
    <tr><td>Contact</td><td><input name="vlocationContact" value="<c:out value="${vlocation.vlocationContact}"/>"/></td></tr>
    <tr><td>Email</td><td><input name="vlocationEmail" value="<c:out value="${vlocation.vlocationEmail}"/>"/></td></tr>
    <tr><td>Status</td><td><input name="vlocationStatus" value="Active"/></td></tr>
    <tr><td>RFID</td><td><input name="vlocationUserDefField2" value="<c:out value="${vlocation.vlocationUserDefField2}"/>"/></td></tr>
    <tr><td>Site</td><td><input name="vlocationUserDefField3" value="<c:out value="${vlocation.vlocationUserDefField3}"/>"/></td></tr>
  </table>
  <button type="submit">Create</button>
</form>
</body></html>
