<html><head><title>Garnetix - Audit row</title></head>
<body>
<h1>Audit row ${vauditFromDB.vauditSeq}</h1>
<table border="1">
  <tr><th>When</th><td>${vauditFromDB.vauditYyyymmddhhmmss}</td></tr>
  <tr><th>Customer / project</th><td>${vauditFromDB.vauditCustomerId} / ${vauditFromDB.vauditProjectId}</td></tr>
  <tr><th>Type</th><td>${vauditFromDB.vauditType}</td></tr>
  <tr><th>Key</th><td>${vauditFromDB.vauditPk}</td></tr>
  <tr><th>Action</th><td>${vauditFromDB.vauditAction}</td></tr>
  <tr><th>User</th><td>${vauditFromDB.vauditUserId}</td></tr>
  <tr><th>Location</th><td>${vauditFromDB.vauditLocation}</td></tr>
  <tr><th>Old value</th><td>${vauditFromDB.vauditOldValue}</td></tr>
  <tr><th>New value</th><td>${vauditFromDB.vauditNewValue}</td></tr>
  <tr><th>IP address</th><td>${vauditFromDB.vauditIpAddress}</td></tr>
  <tr><th>Values</th><td>${vauditFromDB.vauditValue1} ${vauditFromDB.vauditValue2} ${vauditFromDB.vauditValue3} ${vauditFromDB.vauditValue4}</td></tr>
  <tr><th>Fields</th><td>${vauditFromDB.vauditUserDefField1} ${vauditFromDB.vauditUserDefField2} ${vauditFromDB.vauditUserDefField3} ${vauditFromDB.vauditUserDefField4}</td></tr>
</table>
<p><a href="listAll.htm">Audit trail</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
