<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Search queue items</title></head>
<body>
<h1>Search queue items</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../queue/listAll.htm">Queues</a></p>
<form id="search">
  Queue <input name="vqueueitemQueueId"/> Status <input name="vqueueitemStatus"/> Created by <input name="vqueueitemCreateUserId"/>
  <button type="submit">Search</button>
</form>
<table border="1" id="items"><thead><tr><th>Seq</th><th>Queue</th><th>Record</th><th>Location</th><th>Description</th><th>Status</th></tr></thead><tbody></tbody></table>
<script>
document.getElementById('search').onsubmit = function (e) {
  e.preventDefault();
  var params = new URLSearchParams();
  new FormData(this).forEach(function (v, k) { if (v) params.append(k, v); });
  fetch('listGenericAsJson.htm', {method: 'POST', body: params}).then(function (r) { return r.json(); }).then(function (items) {
    var body = document.querySelector('#items tbody');
    body.innerHTML = '';
    items.forEach(function (i) {
      var tr = document.createElement('tr');
      [i.vqueueitemSeq, i.vqueueitemQueueId, i.vqueueitemRecordSeq, i.vqueueitemLocation, i.vqueueitemDesc, i.vqueueitemStatus].forEach(function (v) {
        var td = document.createElement('td'); td.textContent = v == null ? '' : v; tr.appendChild(td);
      });
      body.appendChild(tr);
    });
  });
};
</script>
</body></html>
