<html><head><title>Garnetix - Upload</title></head>
<body>
<h1>Load from a CSV file</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<h2>Project fields</h2>
<p>The first line names the columns (vprojectfieldCustomerId, vprojectfieldProjectId, vprojectfieldName, vprojectfieldType,
 vprojectfieldDesc, vprojectfieldAssignedSeq, ... vprojectfieldCreateUserId, ... vprojectfieldUserDefField10); every column of a
 project field is needed. Existing fields are updated only when asked.</p>
<form method="post" action="processFile.htm" enctype="multipart/form-data">
  <input type="file" name="file"/> Delimiter <input name="delimeter" value=";" size="2"/>
  <label><input type="checkbox" name="updateExisting" value="true"/> update existing</label>
  <button type="submit">Upload project fields</button>
</form>
<h2>Users</h2>
<p>Columns in this order (a first line starting with vuserCustomerId is skipped): vuserCustomerId, vuserId, vuserName, vuserTitle,
 vuserPasswd, vuserLocation, vuserDesc, vuserPhone, vuserCell, vuserFax, vuserEmail, vuserAddress, vuserAddress2, vuserCity,
 vuserState, vuserZip, vuserStatus, vuserDollarLimit, vuserSupervisorUserId, vuserCreateYyyymmddhhmmss, vuserCreateUserId,
 vuserUpdateYyyymmddhhmmss, vuserUpdateUserId, vuserUserDefField1 ... vuserUserDefField10.</p>
<form method="post" action="processUserMassUpload.htm" enctype="multipart/form-data">
  <input type="file" name="file"/> Delimiter <input name="delimeter" value=";" size="2"/>
  <label><input type="checkbox" name="updateExisting" value="true"/> update existing</label>
  <button type="submit">Upload users</button>
</form>
<h2>Locations</h2>
<p>Columns in this order (a first line starting with id_vlocationCustomerId is skipped): id_vlocationCustomerId, id_vlocation,
 vlocationType, vlocationDesc, vlocationDivision, vlocationContact, vlocationEmail, vlocationEmailFrom, vlocationEmailReplyTo,
 vlocationPhone, vlocationCell, vlocationFax, vlocationSsNumber, vlocationStatus, vlocationScreenTitle, vlocationCssFile,
 vlocationLogoFile, vlocationCreateYyyymmddhhmmss, vlocationCreateUserId, vlocationUpdateYyyymmddhhmmss,
 vlocationUpdateUserId, vlocationUserDefField1 ... vlocationUserDefField4.</p>
<form method="post" action="processLocationMassUpload.htm" enctype="multipart/form-data">
  <input type="file" name="file"/> Delimiter <input name="delimeter" value=";" size="2"/>
  <label><input type="checkbox" name="updateExisting" value="true"/> update existing</label>
  <button type="submit">Upload locations</button>
</form>
</body></html>
