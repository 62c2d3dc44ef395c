<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Portable locations</title></head>
<body>
<h1>Locations for the portable device</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="getAllPortableItemsJsp.htm">Portable items</a>
 - <a href="getUploadRestfulFilePage.htm">Upload scan files</a></p>
<form method="get" action="getAllActiveLocationsForJsp.htm">User <input name="userId" value="<c:out value='${param.userId}'/>"/> Since (yyyy-MM-ddTHH:mm:ss) <input name="since" value="<c:out value='${param.since}'/>"/> <button type="submit">Show</button></form>
<table border="1">
<tr><th>Barcode</th><th>Description</th><th>RFID</th><th>Site</th></tr>
<c:forEach var="l" items="${allActiveLocations}">
<tr><td><c:out value="${l.barcode}"/></td><td><c:out value="${l.description}"/></td><td><c:out value="${l.rfid}"/></td><td><c:out value="${l.site}"/></td></tr>
</c:forEach>
</table>
</body></html>
