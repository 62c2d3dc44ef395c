<html><head><title>Garnetix - Upload roles</title></head>
<body>
<h1>Load roles from a CSV file</h1>
<p><a href="listAll.htm">Roles</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<p>Columns: user id, role (a first line starting with vroleUserId is skipped). Roles a user has already are left as they are.</p>
<form method="post" action="uploadCsv.htm" enctype="multipart/form-data">
  <input type="file" name="file"/> Separator <input name="seperator" value="," size="2"/>
  <button type="submit">Upload</button>
</form>
</body></html>
