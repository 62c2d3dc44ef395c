<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Locations</title></head>
<body>
<h1>Locations</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="getCreateLocationPageForJsp.htm">New location</a></p>
<table border="1">
  <tr><th>Customer</th><th>Location</th><th>Description</th><th>Type</th><th>Site</th><th>RFID</th><th>Status</th><th></th></tr>
  <c:forEach var="l" items="${locations}">
    <c:url var="key" value=""><c:param name="vlocationCustomerId" value="${l.id.vlocationCustomerId}"/><c:param name="vlocation" value="${l.id.vlocation}"/></c:url>
    <tr><td><c:out value="${l.id.vlocationCustomerId}"/></td><td><c:out value="${l.id.vlocation}"/></td><td><c:out value="${l.vlocationDesc}"/></td>
      <td><c:out value="${l.vlocationType}"/></td><td><c:out value="${l.vlocationUserDefField3}"/></td><td><c:out value="${l.vlocationUserDefField2}"/></td>
      <td><c:out value="${l.vlocationStatus}"/></td>
      <td><a href="viewLocation.htm${key}">View</a> <a href="editLocation.htm${key}">Edit</a></td></tr>
  </c:forEach>
</table>
</body></html>
