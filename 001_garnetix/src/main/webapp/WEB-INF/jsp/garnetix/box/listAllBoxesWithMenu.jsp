<html><head><title>Garnetix - Boxes</title></head>
<body>
<h1>Boxes</h1>
<p><a href="createBoxPage.htm">Create a box</a> - <a href="listAllAsTree.htm">Boxes as a tree</a> - <a href="listAllBoxes.htm">Plain list</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<form id="search"><label>Search column <select name="searchableColumn"><option value="id.vboxId">Box id</option><option value="vboxLocation">Location</option><option value="vboxStatus">Status</option><option value="vboxDesc">Description</option></select></label>
  <input name="text"/> <button type="submit">Search</button></form>
<table border="1" id="boxes"><thead><tr><th>Box</th><th>Location</th><th>Description</th><th>Status</th><th>Planned destroy</th><th>Created</th><th>Updated</th><th>Updated by</th><th>Notes</th></tr></thead><tbody></tbody></table>
<p id="total"></p>
<script>
function load(search) {
  var body = new URLSearchParams(search || '');
  body.set('page', '1'); body.set('rows', '100');
  fetch('listAllWithCustom.htm', {method: 'POST', headers: {'Accept': 'application/json'}, body: body}).then(function (r) { return r.json(); }).then(function (grid) {
    var rows = '';
    grid.rows.forEach(function (b) {
      rows += '<tr><td>' + b.vboxId + '</td><td>' + b.vboxLocation + '</td><td>' + b.vboxDesc + '</td><td>' + b.vboxStatus + '</td><td>' + b.vboxPlannedDestroyYyyymmddhhmmss
        + '</td><td>' + b.vboxCreateYyyymmddhhmmss + '</td><td>' + b.vboxUpdateYyyymmddhhmmss + '</td><td>' + b.vboxUpdateUserId + '</td><td>' + b.vboxUserDefField10 + '</td></tr>';
    });
    document.querySelector('#boxes tbody').innerHTML = rows;
    document.getElementById('total').textContent = grid.total + ' boxes';
  });
}
document.getElementById('search').onsubmit = function (e) { e.preventDefault(); load(new FormData(this)); };
load();
</script>
</body></html>
