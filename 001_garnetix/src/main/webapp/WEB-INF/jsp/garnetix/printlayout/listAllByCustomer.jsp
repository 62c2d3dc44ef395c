<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Print layouts</title></head>
<body>
<h1>Print layouts of customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID}</h1>
<p><a href="getCreatePage.htm">Create a layout</a> - <a href="listAllWithoutCustomer.htm">All customers' layouts</a>
 - <a href="listAllAsTree.htm">As tree (JSON)</a> - <a href="ajaxUploadPage.htm">Variable fields from CSV</a>
 - <a href="downloadBlankSampleCSV.htm">Blank sample CSV of the current layout</a></p>
<form method="post" action="searchPropertyPage.htm"><button type="submit">Search properties</button></form>
<table border="1">
  <tr><th>Id</th><th>Description</th><th>Project</th><th>Location</th><th>Status</th><th>Last sequential number</th>
    <th>Label design -&gt; form</th><th>Parent layout</th><th>Parent keys</th><th>Related layouts</th><th>Show site</th>
    <th>Site required</th><th>Site prompt</th><th>Record icon</th><th>Location/status fields</th><th></th></tr>
  <c:forEach var="p" items="${printlayouts}">
    <tr><td>${p.vprintlayoutId}</td><td>${p.vprintlayoutDesc}</td><td>${p.vprintlayoutProjectId}</td>
      <td>${p.vprintlayoutLocation}</td><td>${p.vprintlayoutStatus}</td><td>${p.vprintlayoutLastSequentialNumber}</td>
      <td>${p.vprintlayoutCreateUserId}</td><td>${p.vprintlayoutAttribute10}</td>
      <td>${p.vprintlayoutAttribute9}: ${p.vprintlayoutAttribute8}</td><td>${p.vprintlayoutAttribute7}: ${p.vprintlayoutAttribute6}</td>
      <td>${p.vprintlayoutAttribute5}</td><td>${p.vprintlayoutAttribute4}</td><td>${p.vprintlayoutAttribute3}</td>
      <td>${p.vprintlayoutUserDefField2}</td><td>${p.vprintlayoutUserDefField1}</td>
      <td><a href="editPrintlayout.htm?vprintlayoutId=${p.vprintlayoutId}">Edit</a>
        <a href="get.htm?vprintlayoutId=${p.vprintlayoutId}">Properties</a>
        <a href="getVariableFieldAsCsv.htm?vprintlayoutId=${p.vprintlayoutId}">Variable fields CSV</a></td></tr>
  </c:forEach>
</table>
<p><a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
