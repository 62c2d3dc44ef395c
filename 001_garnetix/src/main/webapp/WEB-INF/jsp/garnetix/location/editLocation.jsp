<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Location</title></head>
<body>
<h1>Location <c:out value="${vlocation.id.vlocation}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAllPaginated.htm">Locations</a></p>
<c:choose>
<c:when test="${empty vlocation}"><p>No such location.</p></c:when>
<c:otherwise>
<form method="post" action="saveVlocation.htm">
  <input type="hidden" name="id_vlocationCustomerId" value="<c:out value="${vlocation.id.vlocationCustomerId}"/>"/>
  <input type="hidden" name="id_vlocation" value="<c:out value="${vlocation.id.vlocation}"/>"/>
  <table>
    <tr><td>Customer</td><td><c:out value="${vlocation.id.vlocationCustomerId}"/></td></tr>
    <tr><td>Description</td><td><input name="vlocationDesc" value="<c:out value="${vlocation.vlocationDesc}"/>"/></td></tr>
    <tr><td>Type</td><td><input name="vlocationType" value="<c:out value="${vlocation.vlocationType}"/>"/></td></tr>
    <tr><td>Division</td><td><input name="vlocationDivision" value="<c:out value="${vlocation.vlocationDivision}"/>"/></td></tr>
    <tr><td>Contact</td><td><input name="vlocationContact" value="<c:out value="${vlocation.vlocationContact}"/>"/></td></tr>
    <tr><td>Email</td><td><input name="vlocationEmail" value="<c:out value="${vlocation.vlocationEmail}"/>"/></td></tr>
    <tr><td>Phone</td><td><input name="vlocationPhone" value="<c:out value="${vlocation.vlocationPhone}"/>"/></td></tr>
    <tr><td>Status</td><td><input name="vlocationStatus" value="<c:out value="${vlocation.vlocationStatus}"/>"/></td></tr>
    <tr><td>Team</td><td><input name="vlocationUserDefField1" value="<c:out value="${vlocation.vlocationUserDefField1}"/>"/></td></tr>
    <tr><td>RFID</td><td><c:out value="${vlocation.vlocationUserDefField2}"/></td></tr>
    <tr><td>Site</td><td><input name="vlocationUserDefField3" value="<c:out value="${vlocation.vlocationUserDefField3}"/>"/></td></tr>
    <tr><td>Created</td><td><c:out value="${vlocation.vlocationCreateYyyymmddhhmmss} ${vlocation.vlocationCreateUserId}"/></td></tr>
    <tr><td>Updated</td><td><c:out value="${vlocation.vlocationUpdateYyyymmddhhmmss} ${vlocation.vlocationUpdateUserId}"/></td></tr>
    <tr><td>Properties</td><td><pre><c:out value="${vlocation.vlocationProperties}"/></pre></td></tr>
  </table>
  <button type="submit">Save</button>
</form>
<form method="post" action="getEditLocationJnlpPage.htm">
  <input type="hidden" name="vlocationCustomerId" value="<c:out value="${vlocation.id.vlocationCustomerId}"/>"/>
  <input type="hidden" name="vlocation" value="<c:out value="${vlocation.id.vlocation}"/>"/>
  <button type="submit">Edit RFID</button>
</form>
<form method="post" action="getCreateLocationPage.htm">
  <input type="hidden" name="id_vlocationCustomerId" value="<c:out value="${vlocation.id.vlocationCustomerId}"/>"/>
  <input type="hidden" name="id_vlocation" value="<c:out value="${vlocation.id.vlocation}"/>"/>
  <input type="hidden" name="vlocationUserDefField4" value="source:editLocation"/>
  <button type="submit">Edit RFID and arms info</button>
</form>
<form method="post" enctype="multipart/form-data" action="../search/uploadRecordImage.htm">
  <input type="hidden" name="mode" value="2"/>
  Photo (kept under the project's LocationPhotoUploadPath by its file name) <input type="file" name="file"/> <button type="submit">Upload</button>
</form>
<form method="post" action="armsPermission.htm">
  <input type="hidden" name="vlocationCustomerId" value="<c:out value="${vlocation.id.vlocationCustomerId}"/>"/>
  <input type="hidden" name="vlocation" value="<c:out value="${vlocation.id.vlocation}"/>"/>
  <button type="submit">Arms permission</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
