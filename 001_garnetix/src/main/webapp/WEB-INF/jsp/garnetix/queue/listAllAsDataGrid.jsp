<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Queues</title></head>
<body>
<h1>Queues</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">Queue list</a> - <a href="getCreatePage.htm">New queue</a>
 - Export: <a href="csvexport.htm">CSV</a> <a href="pdfexport.htm">PDF</a> <a href="xlsexport.htm">XLS</a></p>
<p id="total"></p>
<table border="1" id="queues">
  <thead><tr><th>Queue</th><th>Description</th><th>Type</th><th>Layout</th><th><c:out value="${empty SitePrompt ? 'Site' : SitePrompt}"/></th><th>Status</th><th>Updated</th><th># Items</th><th></th></tr></thead>
  <tbody></tbody>
</table>
<script>
fetch('listAllAsDataGrid.htm', {method: 'POST'}).then(function (r) { return r.json(); }).then(function (grid) {
  document.getElementById('total').textContent = grid.total + ' queue(s)';
  var body = document.querySelector('#queues tbody');
  grid.rows.forEach(function (q) {
    var tr = document.createElement('tr');
    var id = encodeURIComponent(q.id.vqueueId);
    tr.innerHTML = '<td></td><td></td><td></td><td></td><td></td><td></td><td></td><td></td>'
      + '<td><a href="viewQueue.htm?vqueueId=' + id + '">View</a> <a href="editQueue.htm?vqueueId=' + id + '">Edit</a>'
      + ' <a href="../queueItems/cancellableRecordPage.htm?vqueueitemQueueId=' + id + '">Items</a></td>';
    [q.id.vqueueId, q.vqueueUpdateUserId, q.vqueueUserDefField2, q.vqueueUserDefField1, q.vqueueUserDefField3, q.vqueueStatus,
      q.vqueueUpdateYyyymmddhhmmss, q.vqueueUserDefField4].forEach(function (v, i) { tr.children[i].textContent = v == null ? '' : v; });
    body.appendChild(tr);
  });
});
</script>
</body></html>
