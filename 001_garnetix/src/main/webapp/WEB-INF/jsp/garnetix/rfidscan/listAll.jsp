<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - RFID scans</title></head>
<body>
<h1>RFID scans of <c:out value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/> / <c:out value="${sessionScope.KEY_CURRENT_PROJECT_ID}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../common/listAllScanners.htm">RFID readers</a>
 - database time zone <c:out value="${databaseTimeZone}"/></p>
<form onsubmit="return list()">
  Column <input id="searchableColumn" value="vrfidscanRfidTagData"/> contains <input id="text"/> <button type="submit">Search</button>
</form>
<table border="1" id="grid"><tr><th>Time</th><th>Reader</th><th>IP</th><th>Location</th><th>Antenna</th><th>Tag</th><th>Reason</th><th>Seq</th><th></th></tr></table>
<p>Total: <span id="total"></span></p>
<h2>Simulate a reader notification</h2>
<form method="post" action="simulateRFIDScan.htm" target="result">
  <input type="hidden" name="mode" value="5"/> <input type="hidden" name="destinationServer" value=""/>
  Reader MAC <input name="macAddress" value="00:1B:5F:00:E0:AA"/> IP <input name="ipAddress" value="127.0.0.1"/>
  Tags (comma separated) <input name="tag" size="60"/> Time zone <input name="timeZone" value="America/New_York"/>
  Sample file: server <input name="sourceFileServer" value=""/> <select name="sourceFileName"><option value=""></option><c:forEach var="f" items="${listOfRfidScanSampleFileNames}"><option value="${f.fileName}"><c:out value="${f.fileDisplayName}"/></option></c:forEach></select>
  <button type="submit">Send</button>
</form>
<iframe name="result" width="100%" height="60"></iframe>
<script>
function list() {
  fetch('listAllByCustomer.htm', {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'Accept': 'application/json'},
    body: 'page=1&rows=100&sort=vrfidscanSeq&order=desc&searchableColumn=' + encodeURIComponent(document.getElementById('searchableColumn').value)
      + '&text=' + encodeURIComponent(document.getElementById('text').value.toLowerCase())})
    .then(function (r) { return r.json(); }).then(function (grid) {
      var table = document.getElementById('grid');
      while (table.rows.length > 1) table.deleteRow(1);
      grid.rows.forEach(function (s) {
        var tr = table.insertRow(-1);
        [s.vrfidscanYyyymmddhhmmss, s.vrfidscanRfidMacAddress, s.vrfidscanIpAddress, s.vrfidscanLocation, s.vrfidscanRfidAntenna].forEach(function (v) { tr.insertCell(-1).textContent = v || ''; });
        tr.insertCell(-1).innerHTML = s.vrfidscanRfidTagData;
        [s.vrfidscanReason, s.vrfidscanSeq].forEach(function (v) { tr.insertCell(-1).textContent = v || ''; });
        tr.insertCell(-1).innerHTML = '<a href="viewRfidscanDetail.htm?vrfidscanSeq=' + s.vrfidscanSeq + '">View</a>';
      });
      document.getElementById('total').textContent = grid.total;
    });
  return false;
}
list();
</script>
</body></html>
