<html><head><title>Garnetix - Upload portable scan files</title></head>
<body>
<h1>Upload the scan files of a portable device</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="getAllPortableItemsJsp.htm">Portable items</a></p>
<form method="post" action="../upload/uploadRestfulFileNonJson.htm" enctype="multipart/form-data">
  User <input name="userName" value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/>
  Files <input type="file" name="files" multiple="multiple"/> <button type="submit">Upload and apply</button>
</form>
</body></html>
