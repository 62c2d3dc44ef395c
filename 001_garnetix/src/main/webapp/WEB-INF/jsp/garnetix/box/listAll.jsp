<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Boxes</title></head>
<body>
<h1>Boxes</h1>
<table border="1"><tr><th>Box</th><th>Location</th><th>Description</th><th>Status</th><th>Layout</th><th>Barcode</th></tr>
<c:forEach items="${vboxes}" var="b">
<tr><td><a href="viewBoxPage.htm?vboxId=<c:out value="${b.id.vboxId}"/>"><c:out value="${b.id.vboxId}"/></a></td><td>${b.vboxLocation}</td><td>${b.vboxDesc}</td><td>${b.vboxStatus}</td><td>${b.vboxUserDefField1}</td><td>${b.vboxUserDefField2}</td></tr>
</c:forEach>
</table>
<p><a href="listAllBoxesWithMenu.htm">Boxes</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
