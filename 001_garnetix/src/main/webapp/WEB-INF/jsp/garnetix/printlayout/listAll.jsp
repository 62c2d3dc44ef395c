<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - All print layouts</title></head>
<body>
<h1>All print layouts, newest first</h1>
<table border="1">
  <tr><th>Id</th><th>Description</th><th>Customer</th><th>Project</th><th>Status</th><th>Created</th>
    <th>Form design</th><th>History logging</th><th>Create record</th><th></th></tr>
  <c:forEach var="p" items="${printlayouts}">
    <tr><td>${p.vprintlayoutId}</td><td>${p.vprintlayoutDesc}</td><td>${p.vprintlayoutCustomerId}</td>
      <td>${p.vprintlayoutProjectId}</td><td>${p.vprintlayoutStatus}</td><td>${p.vprintlayoutCreateYyyymmddhhmmss}</td>
      <td>${p.vprintlayoutAttribute5}</td><td>${p.vprintlayoutAttribute6}</td><td>${p.vprintlayoutAttribute7}</td>
      <td><a href="editPrintlayout.htm?vprintlayoutId=${p.vprintlayoutId}">Edit</a></td></tr>
  </c:forEach>
</table>
<p><a href="listAll.htm">Layouts of the current customer</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
