<html><head><title>Garnetix - Upload CSV</title></head>
<body>
<h1>Upload a CSV for the spreadsheet</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../spreadsheet/blankSheet.htm">Spreadsheet</a></p>
<form method="post" action="../tracking/uploadCsv.htm" enctype="multipart/form-data">
  <input type="file" name="file"/> <button type="submit">Upload</button>
</form>
</body></html>
