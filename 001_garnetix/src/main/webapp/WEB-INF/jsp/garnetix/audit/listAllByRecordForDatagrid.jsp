<html><head><title>Garnetix - Audit trail</title></head>
<body>
<h1>Audit trail of ${param.recordId}</h1>
<table border="1" id="audits"><thead><tr><th>Seq</th><th>When</th><th>Type</th><th>Action</th><th>User</th><th>Location</th><th>Old</th><th>New</th></tr></thead><tbody></tbody></table>
<script>
fetch('listAllByRecordAsDatagrid.htm?recordId=' + encodeURIComponent('${param.recordId}'), {headers: {'Accept': 'application/json'}}).then(function (r) { return r.json(); }).then(function (grid) {
  var rows = '';
  grid.rows.forEach(function (a) {
    rows += '<tr><td><a href="viewAudit.htm?vauditSeq=' + a.vauditSeq + '">' + a.vauditSeq + '</a></td><td>' + a.vauditYyyymmddhhmmss + '</td><td>' + a.vauditType + '</td><td>' + a.vauditAction
      + '</td><td>' + a.vauditUserId + '</td><td>' + a.vauditLocation + '</td><td>' + a.vauditOldValue + '</td><td>' + a.vauditNewValue + '</td></tr>';
  });
  document.querySelector('#audits tbody').innerHTML = rows;
});
</script>
<p><a href="listAll.htm">Audit trail</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
