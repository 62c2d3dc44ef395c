<html><head><title>Garnetix - History</title></head>
<body>
<h1>History</h1>
<form id="search"><label>Search column <select name="searchableColumn"><option value="vhistoryPk">Key</option><option value="vhistoryAction">Action</option><option value="vhistoryUserId">User</option><option value="vhistoryPrintlayoutId">Layout</option><option value="vhistoryUserDefField4">Record sequence</option></select></label>
  <input name="text"/> <button type="submit">Search</button></form>
<table border="1" id="history"><thead><tr><th>Seq</th><th>When</th><th>Layout</th><th>Key</th><th>Action</th><th>User</th><th>Location</th><th>Status</th><th>Record</th></tr></thead><tbody></tbody></table>
<p id="total"></p>
<script>
function load(search) {
  var body = new URLSearchParams(search || '');
  body.set('page', '1'); body.set('rows', '100'); body.set('sort', 'vhistorySeq'); body.set('order', 'desc');
  fetch('listAllWithCustom.htm', {method: 'POST', headers: {'Accept': 'application/json'}, body: body}).then(function (r) { return r.json(); }).then(function (grid) {
    var rows = '';
    grid.rows.forEach(function (h) {
      rows += '<tr><td><a href="viewHistory.htm?vhistorySeq=' + h.vhistorySeq + '">' + h.vhistorySeq + '</a></td><td>' + h.vhistoryYyyymmddhhmmss + '</td><td>' + h.vhistoryPrintlayoutId + '</td><td>' + h.vhistoryPk
        + '</td><td>' + h.vhistoryAction + '</td><td>' + h.vhistoryUserId + '</td><td>' + h.vhistoryLocation + '</td><td>' + h.vhistoryUserDefField1 + '</td><td>' + h.vhistoryUserDefField4 + '</td></tr>';
    });
    document.querySelector('#history tbody').innerHTML = rows;
    document.getElementById('total').textContent = grid.total + ' history rows';
  });
}
document.getElementById('search').onsubmit = function (e) { e.preventDefault(); load(new FormData(this)); };
load();
</script>
<p><a href="../audit/listAll.htm">Audit trail</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
