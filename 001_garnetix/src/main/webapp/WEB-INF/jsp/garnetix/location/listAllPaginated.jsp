<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Locations</title></head>
<body>
<h1>Locations</h1>
<p><a href="../common/single-page-layout.htm">Home</a>
 - <a href="getCreateLocationPageForJsp.htm">New location</a>
 - <a href="listAllWithoutCustomer.htm">All customers</a>
 - <a href="viewAll.htm">View all</a></p>
<form method="post" action="getCreateLocationPage.htm">
  New location with arms info: <select name="vlocationType"><option>${projectProperties.PersonLocationType}</option><option>${projectProperties.PostLocationType}</option></select>
  <button type="submit">Create</button>
</form>
<form id="search">
  <select name="searchableColumn">
    <option value="id.vlocation">Location</option><option value="vlocationDesc">Description</option>
    <option value="vlocationType">Type</option><option value="vlocationUserDefField2">RFID</option>
    <option value="vlocationUserDefField3">Site</option><option value="vlocationStatus">Status</option>
  </select>
  <select name="operator"><option value="LIKE">contains</option><option value="=">equals</option></select>
  <input name="text"/> Page <input name="page" value="1" size="3"/> Rows <input name="rows" value="50" size="3"/>
  <button type="submit">Search</button>
</form>
<p id="total"></p>
<table border="1" id="locations">
  <thead><tr><th>Location</th><th>Description</th><th>Type</th><th>Site</th><th>RFID</th><th>Status</th><th></th></tr></thead>
  <tbody></tbody>
</table>
<script>
function load() {
  var form = document.getElementById('search');
  fetch('listAllWithCustom.htm', {method: 'POST', body: new URLSearchParams(new FormData(form))})
    .then(function (r) { return r.json(); }).then(function (grid) {
      document.getElementById('total').textContent = grid.total + ' location(s)';
      var body = document.querySelector('#locations tbody');
      body.innerHTML = '';
      grid.rows.forEach(function (l) {
        var tr = document.createElement('tr');
        var key = 'vlocationCustomerId=' + encodeURIComponent(l.id.vlocationCustomerId) + '&vlocation=' + encodeURIComponent(l.id.vlocation);
        [l.id.vlocation, l.vlocationDesc, l.vlocationType, l.vlocationUserDefField3, l.vlocationUserDefField2].forEach(function (v) {
          var td = document.createElement('td'); td.textContent = v == null ? '' : v; tr.appendChild(td);
        });
        var status = document.createElement('td'); status.innerHTML = l.vlocationStatus; tr.appendChild(status);
        var links = document.createElement('td');
        links.innerHTML = '<a href="viewLocation.htm?' + key + '">View</a> <a href="editLocation.htm?' + key + '">Edit</a>'
          + ' <form method="post" action="armsPermission.htm" style="display:inline"><input type="hidden" name="vlocationCustomerId"><input type="hidden" name="vlocation"><button>Arms</button></form>';
        links.querySelector('[name=vlocationCustomerId]').value = l.id.vlocationCustomerId;
        links.querySelector('[name=vlocation]').value = l.id.vlocation;
        tr.appendChild(links);
        body.appendChild(tr);
      });
    });
}
document.getElementById('search').onsubmit = function (e) { e.preventDefault(); load(); };
load();
</script>
</body></html>
