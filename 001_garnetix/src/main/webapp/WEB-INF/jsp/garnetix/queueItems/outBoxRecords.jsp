<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Outbox</title></head>
<body>
<h1>Outbox</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../queue/listAll.htm">Queues</a> - <a href="../tracking/syncPage.htm">Download from the parent server</a></p>
<form id="search">
  Queue <input name="vqueueitemQueueId" value="<c:out value="${searchPojo.vqueueitemQueueId}"/>"/>
  <button type="submit">Show</button>
</form>
<p id="total"></p>
<table border="1" id="items">
  <thead><tr><th>Seq</th><th>Id</th><th>Record</th><th>Location</th><th>Status</th><th>Queued by</th><th>Queued</th></tr></thead>
  <tbody></tbody>
</table>
<form method="post" action="sendToParentServer.htm">
  <input type="hidden" name="vqueueitemQueueId" id="sendQueue" value="<c:out value="${searchPojo.vqueueitemQueueId}"/>"/>
  <button type="submit">Send to parent server</button>
</form>
<script>
function load() {
  var form = document.getElementById('search');
  document.getElementById('sendQueue').value = form.vqueueitemQueueId.value;
  fetch('cancellableRecord.htm', {method: 'POST', body: new URLSearchParams(new FormData(form))})
    .then(function (r) { return r.json(); }).then(function (grid) {
      document.getElementById('total').textContent = grid.total + ' item(s)';
      var body = document.querySelector('#items tbody');
      body.innerHTML = '';
      grid.rows.forEach(function (i) {
        var tr = document.createElement('tr');
        [i.vqueueitemSeq, i.vqueueitemDocumentSeq, i.vqueueitemRecordSeq, i.vqueueitemLocation, i.vqueueitemStatus, i.vqueueitemCreateUserId,
          i.vqueueitemCreateYyyymmddhhmmss].forEach(function (v) {
          var td = document.createElement('td'); td.textContent = v == null ? '' : v; tr.appendChild(td);
        });
        body.appendChild(tr);
      });
    });
}
document.getElementById('search').onsubmit = function (e) { e.preventDefault(); load(); };
if (document.getElementById('search').vqueueitemQueueId.value) load();
</script>
</body></html>
