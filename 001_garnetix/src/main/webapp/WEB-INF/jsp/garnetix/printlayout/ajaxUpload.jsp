<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Variable fields from CSV</title></head>
<body>
<h1>Variable fields from a CSV file</h1>
<p>Columns as in <a href="getVariableFieldAsCsv.htm?vprintlayoutId=${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}">the export of the current layout</a>; first line is the header.
 <a href="downloadBlankSampleCSV.htm">Blank sample CSV of the current layout</a></p>
<form method="post" action="uploadCsv.htm" enctype="multipart/form-data">
  <label>File (.csv, .xls, .xlsx) <input type="file" name="file"/></label>
  <label>Separator <input name="seperator" value=";" size="1"/></label>
  <button type="submit">Upload</button>
</form>
<c:if test="${not empty sessionScope.list}"><p><a href="generatedList.htm">Generated properties</a></p></c:if>
<p><a href="listAll.htm">Print layouts</a></p>
</body></html>
