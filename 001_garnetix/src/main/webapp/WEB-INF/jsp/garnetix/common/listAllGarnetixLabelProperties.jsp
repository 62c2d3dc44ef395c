<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Server labels</title></head>
<body>
<h1>Server labels (GarnetixLabels.properties)</h1>
<p><a href="single-page-layout.htm">Home</a> - <a href="help.htm">Help</a></p>
<table border="1">
<tr><th>Name</th><th>Value</th></tr>
<c:forEach var="property" items="${properties}"><tr><td><c:out value="${property.key}"/></td><td><c:out value="${property.value}"/></td></tr></c:forEach>
</table>
</body></html>
