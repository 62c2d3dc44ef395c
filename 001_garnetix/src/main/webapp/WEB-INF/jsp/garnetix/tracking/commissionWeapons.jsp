<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - <c:out value="${cartheader}"/></title></head>
<body>
<h1><c:out value="${cartheader}"/></h1>
<p><a href="soldierInfoPage.htm?id_vlocation=<c:out value='${vlocationPojo.id_vlocation}'/>">Back to <c:out value="${vlocationSoldier.vlocationDesc}"/></a></p>
<h2>Expected items</h2>
<ul id="expected"></ul>
<h2>Scanned items</h2>
<form id="scan" onsubmit="return add()">
  <input type="hidden" name="trackingMode" value="<c:out value='${mode}'/>"/>
  <input type="hidden" name="id_vlocation" value="<c:out value='${vlocationPojo.id_vlocation}'/>"/>
  <input type="hidden" name="vlocationCreateUserId" value="<c:out value='${vlocationPojo.vlocationCreateUserId}'/>"/>
  Barcode, RFID or id <input name="vrecordBarcode"/> <button type="submit">Add</button>
</form>
<table border="1" id="grid"><tr><th>Seq</th><th>Id</th><th>Barcode</th><th>Location</th><th>Certified</th></tr></table>
<p id="message"></p>
<form method="get" action="commissionWeaponsResult.htm">
  <input type="hidden" name="id_vlocation" value="<c:out value='${vlocationPojo.id_vlocation}'/>"/>
  <input type="hidden" name="vlocationCreateUserId" value="<c:out value='${vlocationPojo.vlocationCreateUserId}'/>"/>
  <input type="hidden" name="mode" value="<c:out value='${mode}'/>"/>
  <button type="submit">Finish</button>
</form>
<script>
var form = 'trackingMode=<c:out value="${mode}"/>&id_vlocation=' + encodeURIComponent('<c:out value="${vlocationPojo.id_vlocation}"/>')
  + '&vlocationCreateUserId=' + encodeURIComponent('<c:out value="${vlocationPojo.vlocationCreateUserId}"/>');
function call(url, body) {
  return fetch(url, {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'Accept': 'application/json'}, body: body}).then(function (r) { return r.json(); });
}
function expected(mode) {
  call('expectedList.htm', 'mode=' + mode + '&trackingMode=<c:out value="${mode}"/>&selectedPost=' + encodeURIComponent('<c:out value="${vlocationPojo.vlocationCreateUserId}"/>')
    + '&soldierId=' + encodeURIComponent('<c:out value="${vlocationPojo.id_vlocation}"/>')).then(function (types) {
    var ul = document.getElementById('expected'); ul.innerHTML = '';
    (types || []).forEach(function (t) { var li = document.createElement('li'); li.textContent = t.requiredType; ul.appendChild(li); });
  });
}
function list() {
  call('sampleCommisionData.htm', form).then(function (grid) {
    var table = document.getElementById('grid');
    while (table.rows.length > 1) table.deleteRow(1);
    grid.rows.forEach(function (r) {
      var tr = table.insertRow(-1);
      [r.vrecordSeq, r.vrecordId, r.vrecordBarcode, r.vrecordLocation, r.isCertified].forEach(function (v) { tr.insertCell(-1).textContent = v || ''; });
    });
    expected('sync_add');
  });
}
function add() {
  call('addRowInCommisionData.htm', new URLSearchParams(new FormData(document.getElementById('scan'))).toString()).then(function (j) {
    document.getElementById('message').innerHTML = j.message; list();
  });
  return false;
}
call('deleteRowsFromCommisionData.htm', 'removeAll=true').then(list);
</script>
</body></html>
