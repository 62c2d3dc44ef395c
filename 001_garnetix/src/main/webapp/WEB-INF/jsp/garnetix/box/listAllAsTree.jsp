<html><head><title>Garnetix - Box tree</title></head>
<body>
<h1>Boxes and their records</h1>
<form id="search"><label>Search <select name="vboxUserDefField3"><option value="vboxUserDefField1">Box id</option><option value="vboxLocation">Location</option><option value="vboxStatus">Status</option><option value="vboxUserDefField2">Barcode</option><option value="vboxUpdateUserId">Updated by</option></select></label>
  <input name="vboxUserDefField4"/> <button type="submit">Search</button></form>
<ul id="tree"></ul>
<script>
function load(search) {
  fetch('getDBBoxSearchResults.htm?' + new URLSearchParams(search || ''), {headers: {'Accept': 'application/json'}}).then(function (r) { return r.json(); }).then(function (boxes) {
    var html = '';
    boxes.forEach(function (b) {
      html += '<li><a href="viewBoxPage.htm?vboxId=' + encodeURIComponent(b.vrecordId) + '">' + String(b.vrecordId).replace(/&/g, '&amp;').replace(/</g, '&lt;') + '</a> ' + b.vrecordLocation + ' ' + b.vrecordStatus + '<ul>';
      b.children.forEach(function (r) { html += '<li>record ' + r.vrecordSeq + ' ' + r.vrecordId + ' ' + r.vrecordLocation + ' ' + r.vrecordStatus + '</li>'; });
      html += '</ul></li>';
    });
    document.getElementById('tree').innerHTML = html;
  });
}
document.getElementById('search').onsubmit = function (e) { e.preventDefault(); load(new FormData(this)); };
load();
</script>
<p><a href="listAllBoxesWithMenu.htm">Boxes</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
