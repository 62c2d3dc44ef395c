<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Pending requests</title></head>
<body>
<h1>Pending requests</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../queue/listAll.htm">Queues</a></p>
<form id="search">
  Queue <input name="vqueueitemQueueId" value="<c:out value="${searchPojo.vqueueitemQueueId}"/>"/>
  Type <input name="vqueueitemUserDefField2" value="<c:out value="${searchPojo.vqueueitemUserDefField2}"/>"/>
  Location <input name="vqueueitemLocation"/> Requested by <input name="vqueueitemCreateUserId"/>
  Since (MM/dd/yyyy) <input name="vqueueitemCreateYyyymmddhhmmss"/> Until <input name="vqueueitemUpdateYyyymmddhhmmss"/>
  Id <input name="vqueueitemDocumentSeq"/> Notes <input name="vqueueitemUserDefField3"/>
  <button type="submit">Search</button>
</form>
<form method="post" action="removeQueueItemsFromQueue.htm">
<p id="total"></p>
<table border="1" id="items">
  <thead><tr><th></th><th>Seq</th><th>Queue</th><th>Id</th><th>Record</th><th>Location</th><th>Destination</th><th>Home</th><th>Priority</th><th>Reason</th><th>Required</th><th>Notes</th><th>Requested by</th><th>Requested</th></tr></thead>
  <tbody></tbody>
</table>
<button type="submit">Cancel selected requests</button>
</form>
<script>
function load() {
  fetch('cancellableRecord.htm', {method: 'POST', body: new URLSearchParams(new FormData(document.getElementById('search')))})
    .then(function (r) { return r.json(); }).then(function (grid) {
      document.getElementById('total').textContent = grid.total + ' item(s)';
      var body = document.querySelector('#items tbody');
      body.innerHTML = '';
      grid.rows.forEach(function (i) {
        var tr = document.createElement('tr');
        var box = document.createElement('td');
        box.innerHTML = '<input type="checkbox" name="vqueueitemSeqArray" value="' + i.vqueueitemSeq + '"/>';
        tr.appendChild(box);
        [i.vqueueitemSeq, i.vqueueitemQueueId, i.vqueueitemDocumentSeq, i.vqueueitemRecordSeq, i.vqueueitemLocation, i.vqueueitemDesc, i.homeLocation,
          i.vqueueitemUpdateUserId, i.requiredBy, i.pickupOrDelivery, i.vqueueitemUserDefField3, i.vqueueitemCreateUserId, i.vqueueitemCreateYyyymmddhhmmss].forEach(function (v) {
          var td = document.createElement('td'); td.textContent = v == null ? '' : v; tr.appendChild(td);
        });
        body.appendChild(tr);
      });
    });
}
document.getElementById('search').onsubmit = function (e) { e.preventDefault(); load(); };
load();
</script>
</body></html>
