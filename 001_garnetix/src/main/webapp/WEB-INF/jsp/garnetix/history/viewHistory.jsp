<html><head><title>Garnetix - History row</title></head>
<body>
<h1>History row ${vhistoryFromDB.vhistorySeq}</h1>
<table border="1">
  <tr><th>When</th><td>${vhistoryFromDB.vhistoryYyyymmddhhmmss}</td></tr>
  <tr><th>Customer / project / layout</th><td>${vhistoryFromDB.vhistoryCustomerId} / ${vhistoryFromDB.vhistoryProjectId} / ${vhistoryFromDB.vhistoryPrintlayoutId}</td></tr>
  <tr><th>Key</th><td>${vhistoryFromDB.vhistoryPk}</td></tr>
  <tr><th>Action</th><td>${vhistoryFromDB.vhistoryAction}</td></tr>
  <tr><th>User</th><td>${vhistoryFromDB.vhistoryUserId}</td></tr>
  <tr><th>Location</th><td>${vhistoryFromDB.vhistoryLocation}</td></tr>
  <tr><th>IP address</th><td>${vhistoryFromDB.vhistoryIpAddress}</td></tr>
  <tr><th>Print job / page</th><td>${vhistoryFromDB.vhistoryPrintJobName} ${vhistoryFromDB.vhistoryPageNumber}</td></tr>
  <tr><th>Fields</th><td>${vhistoryFromDB.vhistoryUserDefField1} ${vhistoryFromDB.vhistoryUserDefField2} ${vhistoryFromDB.vhistoryUserDefField3} ${vhistoryFromDB.vhistoryUserDefField4}</td></tr>
</table>
<p><a href="listAll.htm">History</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
