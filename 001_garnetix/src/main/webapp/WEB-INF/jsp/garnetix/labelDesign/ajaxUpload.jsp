<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Label design elements from CSV</title></head>
<body>
<h1>Label design elements from a CSV file</h1>
<p>Columns as in the elements CSV of a design; first line is the header.</p>
<form method="post" action="uploadCsv.htm" enctype="multipart/form-data">
  <label>File (.csv, .xls, .xlsx) <input type="file" name="file"/></label>
  <label>Separator <input name="seperator" value="," size="1"/></label>
  <button type="submit">Upload</button>
</form>
<c:if test="${not empty sessionScope.list}"><p><a href="generatedList.htm">Generated properties</a></p></c:if>
<p><a href="listAll.htm">Label designs</a></p>
</body></html>
