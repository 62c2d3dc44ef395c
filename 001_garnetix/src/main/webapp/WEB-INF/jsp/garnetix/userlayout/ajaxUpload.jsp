<html><head><title>Garnetix - Upload user layouts</title></head>
<body>
<h1>Load user layouts from a CSV file</h1>
<p><a href="listAll.htm">User layouts</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<p>Columns in this order (a first line starting with vuserlayoutUserId is skipped): vuserlayoutUserId, vuserlayoutPrintlayoutId,
 vuserlayoutAssignedSeq, vuserlayoutXAdj, vuserlayoutYAdj, vuserlayoutCreateYyyymmddhhmmss, vuserlayoutCreateUserId,
 vuserlayoutUpdateYyyymmddhhmmss, vuserlayoutUpdateUserId, vuserlayoutUserDefField1 (can create Y/N),
 vuserlayoutUserDefField2 (can update Y/N), vuserlayoutUserDefField3 (Active/Inactive), vuserlayoutUserDefField4.
 A user layout that exists already is updated.</p>
<form method="post" action="uploadCsv.htm" enctype="multipart/form-data">
  <input type="file" name="file"/> Separator <input name="seperator" value="," size="2"/>
  <button type="submit">Upload</button>
</form>
</body></html>
