<html><head><title>Garnetix - Portable items</title></head>
<body>
<h1>Items for the portable device</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="getAllActiveLocationsForJsp.htm">Portable locations</a>
 - <a href="getUploadRestfulFilePage.htm">Upload scan files</a>
 - <a href="#" onclick="location.href='downloadPortableItems.htm?userId=' + encodeURIComponent(user); return false;">Download as CSV</a></p>
<table border="1" id="grid"><tr><th>Find key</th><th>Barcode</th><th>RFID</th><th>Description</th><th>Type</th><th>Location</th><th>Status</th><th>Updated</th></tr></table>
<p>Total: <span id="total"></span></p>
<script>
var user = '${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}';
fetch('getAllPortableItemsForJsp.htm', {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'Accept': 'application/json'}, body: 'page=1&rows=500'})
  .then(function (r) { return r.json(); }).then(function (grid) {
    var table = document.getElementById('grid');
    grid.rows.forEach(function (i) {
      var tr = table.insertRow(-1);
      [i.findKey, i.barcode, i.rfid, i.description, i.type, i.location, i.status, i.updatedAt].forEach(function (v) { tr.insertCell(-1).textContent = v || ''; });
    });
    document.getElementById('total').textContent = grid.total;
  });
</script>
</body></html>
