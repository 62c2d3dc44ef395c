<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Audit trail</title></head>
<body>
<h1>Audit trail</h1>
<form method="get" action="listAllByProjectId.htm"><label>Project <input name="projectId" value="${sessionScope.KEY_CURRENT_PROJECT_ID}"/></label> <button type="submit">By project</button></form>
<form method="get" action="listAllByRecord.htm"><label>Record sequence <input name="recordId"/></label> <button type="submit">By record</button></form>
<form method="get" action="getVauditsByBox.htm"><label>Box <input name="boxId"/></label> <button type="submit">By box</button></form>
<form method="get" action="listAllByLocation.htm"><label>Location <input name="location"/></label> <button type="submit">By location</button></form>
<form method="get" action="listAllByUser.htm"><label>User <input name="userId"/></label> <button type="submit">By user</button></form>
<form method="get" action="listAllWithFilterWithGet.htm"><label>Type <input name="vauditType"/></label> <label>Action <input name="vauditAction"/></label> <button type="submit">Filter</button></form>
<c:choose>
<c:when test="${not empty audits}">
<table border="1"><tr><th>Seq</th><th>When</th><th>Type</th><th>Key</th><th>Action</th><th>User</th><th>Location</th><th>Old</th><th>New</th></tr>
<c:forEach items="${audits}" var="a">
<tr><td><a href="viewAudit.htm?vauditSeq=${a.vauditSeq}">${a.vauditSeq}</a></td><td>${a.vauditYyyymmddhhmmss}</td><td>${a.vauditType}</td><td>${a.vauditPk}</td><td>${a.vauditAction}</td><td>${a.vauditUserId}</td><td>${a.vauditLocation}</td><td>${a.vauditOldValue}</td><td>${a.vauditNewValue}</td></tr>
</c:forEach>
</table>
</c:when>
<c:otherwise>
<form id="search"><label>Search column <select name="searchableColumn"><option value="vauditPk">Key</option><option value="vauditType">Type</option><option value="vauditAction">Action</option><option value="vauditUserId">User</option><option value="vauditLocation">Location</option></select></label>
  <input name="text"/> <button type="submit">Search</button></form>
<table border="1" id="audits"><thead><tr><th>Seq</th><th>When</th><th>Type</th><th>Key</th><th>Action</th><th>User</th><th>Location</th><th>Old</th><th>New</th></tr></thead><tbody></tbody></table>
<p id="total"></p>
<script>
function load(search) {
  var body = new URLSearchParams(search || '');
  body.set('page', '1'); body.set('rows', '100'); body.set('sort', 'vauditSeq'); body.set('order', 'desc');
  fetch('listAllWithCustom.htm', {method: 'POST', headers: {'Accept': 'application/json'}, body: body}).then(function (r) { return r.json(); }).then(function (grid) {
    var rows = '';
    grid.rows.forEach(function (a) {
      rows += '<tr><td><a href="viewAudit.htm?vauditSeq=' + a.vauditSeq + '">' + a.vauditSeq + '</a></td><td>' + a.vauditYyyymmddhhmmss + '</td><td>' + a.vauditType + '</td><td>' + a.vauditPk + '</td><td>' + a.vauditAction
        + '</td><td>' + a.vauditUserId + '</td><td>' + a.vauditLocation + '</td><td>' + a.vauditOldValue + '</td><td>' + a.vauditNewValue + '</td></tr>';
    });
    document.querySelector('#audits tbody').innerHTML = rows;
    document.getElementById('total').textContent = grid.total + ' audit rows';
  });
}
document.getElementById('search').onsubmit = function (e) { e.preventDefault(); load(new FormData(this)); };
load();
</script>
</c:otherwise>
</c:choose>
<p><a href="../history/listAll.htm">History</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
