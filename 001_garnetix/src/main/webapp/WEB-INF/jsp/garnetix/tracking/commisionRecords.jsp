<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:if test="${empty trackingModeDefault}"><c:set var="trackingModeDefault" value="1"/></c:if>
<html><head><title>Garnetix - <c:out value="${empty customerProperties.CommissioningHeading ? 'Check-in/out' : customerProperties.CommissioningHeading}"/></title></head>
<body>
<h1><c:out value="${empty customerProperties.CommissioningHeading ? 'Check-in/out' : customerProperties.CommissioningHeading}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../tracking/checkInCheckOut.htm">Check-in / check-out</a>
 - <a href="../tracking/commisionRecords.htm?returnPage=commisionRecords">RFID commissioning</a>
 - <a href="../tracking/commisionRecords.htm?returnPage=commisionTransfer">Commission and transfer</a>
 - <a href="../rfidscan/listAll.htm">RFID scans</a></p>
<p><c:out value="${trackingPojo.message}"/></p>
<form id="scan" onsubmit="return add()">
  Mode <select name="trackingMode" id="trackingMode">
    <option value="3" ${trackingModeDefault == '3' ? 'selected' : ''}>Check-in / check-out (transfer, status)</option>
    <option value="1" ${trackingModeDefault == '1' ? 'selected' : ''}>RFID commissioning</option>
    <option value="2">RFID decommissioning</option></select><br/>
  Barcode, RFID or id <input name="vrecordBarcode"/> New RFID <input name="vrecordUserDefField1" size="26"/>
  New location <input name="vrecordUserDefField2"/> New status <input name="vrecordUserDefField3"/>
  Reason code <input name="vrecordCreateYyyymmddhhmmss"/> Notes <input name="vrecordUserDefField4"/>
  <c:if test="${not empty trackingPojo.boxTitle}"><c:out value="${trackingPojo.boxTitle}"/> <input name="boxTitle"/></c:if>
  <button type="submit">Add</button>
</form>
<form method="post" action="../tracking/uploadCsvForCommisioning.htm" enctype="multipart/form-data" target="result">
  CSV (Barcode,RFID,Location,Status,Notes,Reason Code) <input type="file" name="file"/> <button type="submit">Upload</button>
</form>
<p>Fixed reader <select id="reader"></select> <button onclick="readerScans()">Read the scans of the last minute</button>
 <button onclick="lastScan()">Last scan of the reader</button></p>
<table border="1" id="grid"><tr><th>Seq</th><th>Id</th><th>Barcode</th><th>RFID</th><th>New RFID</th><th>Location</th><th>New location</th><th>Status</th><th>New status</th><th>Scanned</th><th></th></tr></table>
<p><button onclick="finish()">Finish: apply the transfers, statuses and tags</button> <button onclick="clearAll()">Clear the list</button></p>
<p id="message"></p>
<script>
function call(url, body) {
  return fetch(url, {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'Accept': 'application/json'}, body: body}).then(function (r) { return r.json(); });
}
function mode() { return document.getElementById('trackingMode').value; }
function say(j) { document.getElementById('message').innerHTML = j.message || ''; list(); }
function list() {
  call('../tracking/sampleCommisionData.htm', 'trackingMode=' + mode()).then(show);
}
function show(grid) {
  var table = document.getElementById('grid');
  while (table.rows.length > 1) table.deleteRow(1);
  grid.rows.forEach(function (r) {
    var tr = table.insertRow(-1);
    ['vrecordSeq', 'vrecordId', 'vrecordBarcode', 'vrecordRfid', 'vrecordUserDefField1', 'vrecordLocation', 'vrecordUserDefField2', 'vrecordStatus', 'vrecordUserDefField3', 'vrfidscan']
      .forEach(function (c) { tr.insertCell(-1).textContent = r[c] || ''; });
    var remove = document.createElement('button'); remove.textContent = 'Remove';
    remove.onclick = function () { call('../tracking/deleteRowsFromCommisionData.htm', 'rows=' + encodeURIComponent(r.vrecordSeq)).then(say); };
    tr.insertCell(-1).appendChild(remove);
  });
}
function add() {
  call('../tracking/addRowInCommisionData.htm', new URLSearchParams(new FormData(document.getElementById('scan'))).toString()).then(say);
  return false;
}
function finish() {
  var box = document.querySelector('input[name=boxTitle]');
  call('../tracking/finishScanning.htm', 'trackingMode=' + mode() + (box ? '&boxTitle=' + encodeURIComponent(box.value) : '')).then(say);
}
function clearAll() { call('../tracking/deleteRowsFromCommisionData.htm', 'removeAll=true').then(say); }
function reader() { return encodeURIComponent(document.getElementById('reader').value); }
function readerScans() {
  call('../tracking/checkRFIDScan.htm', 'selectedReader=' + reader() + '&trackingMode=' + mode() + '&pollingInterval=100&timeOffset=0').then(show);
}
function lastScan() {
  call('../tracking/checkRFIDScan.htm', 'selectedReader=' + reader() + '&trackingMode=' + mode() + '&rfidScanMode=RFID_SCAN_MODE_LAST').then(show);
}
fetch('../common/listAllScannersByCustomer.htm', {headers: {'Accept': 'application/json'}}).then(function (r) { return r.json(); }).then(function (readers) {
  readers.forEach(function (s) { var o = document.createElement('option'); o.value = o.textContent = s.macAddress; document.getElementById('reader').appendChild(o); });
});
list();
</script>
<iframe name="result" width="100%" height="50" onload="list()"></iframe>
</body></html>
