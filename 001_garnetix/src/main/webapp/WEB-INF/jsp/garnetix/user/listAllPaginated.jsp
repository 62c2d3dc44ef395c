<html><head><title>Garnetix - Users</title></head>
<body>
<h1>Users of customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID}</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="getCreatePage.htm">Create user (all fields)</a>
 - <a href="listAllWithoutCustomer.htm">Users of all customers</a> - <a href="../upload/uploadPage.htm">Upload users</a>
 - <a href="../role/listAll.htm">Roles</a> - <a href="../userlayout/listAll.htm">User layouts</a></p>
<form method="post" action="getCreateUserPage.htm"><button type="submit">Create user with roles and layouts</button></form>
<form id="search">
  <select name="searchableColumn"><option value="">(all)</option><option value="vuserId">User id</option><option value="vuserName">Name</option>
  <option value="vuserEmail">Email</option><option value="vuserStatus">Status</option><option value="vuserLocation">Location</option></select>
  <input name="text"/> Rows <input name="rows" value="20" size="3"/> Page <input name="page" value="1" size="3"/>
  <input type="hidden" name="sort" value="vuserId"/><input type="hidden" name="order" value="asc"/>
  <button type="submit">Find</button>
</form>
<p id="total"></p>
<table border="1" id="grid"><tr><th>Edit inline</th><th>Edit</th><th>User id</th><th>Status</th><th>Roles</th><th>Layouts</th><th>Location</th><th>Email</th></tr></table>
<script>
function refreshExistingTab(title, url) { location.href = url; }
function load() {
  fetch('listAllWithCustom.htm', {method: 'POST', credentials: 'same-origin', headers: {'Accept': 'application/json'},
      body: new URLSearchParams(new FormData(document.getElementById('search')))})
    .then(function (r) { return r.json(); })
    .then(function (grid) {
      var table = document.getElementById('grid');
      while (table.rows.length > 1) table.deleteRow(1);
      document.getElementById('total').textContent = grid.total + ' users';
      grid.rows.forEach(function (u) {
        var tr = table.insertRow();
        tr.insertCell().innerHTML = u.vuserId;        // links built by the server
        tr.insertCell().innerHTML = u.vuserName;
        tr.insertCell().textContent = u.vuserCreateUserId;
        tr.insertCell().innerHTML = u.vuserStatus;
        [u.vuserCreateYyyymmddhhmmss, u.vuserUpdateUserId, u.vuserLocation, u.vuserEmail].forEach(function (v) { tr.insertCell().textContent = v; });
      });
    });
  return false;
}
document.getElementById('search').onsubmit = load;
load();
</script>
</body></html>
