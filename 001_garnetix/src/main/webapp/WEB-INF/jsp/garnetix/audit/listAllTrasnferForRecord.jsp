<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Audit trail</title></head>
<body>
<h1>Audit trail of ${recordId} ${vauditType}</h1>
<c:choose>
<c:when test="${not empty audits}">
<table border="1"><tr><th>Seq</th><th>When</th><th>Type</th><th>Key</th><th>Action</th><th>User</th><th>Location</th><th>Old</th><th>New</th></tr>
<c:forEach items="${audits}" var="a">
<tr><td><a href="viewAudit.htm?vauditSeq=${a.vauditSeq}">${a.vauditSeq}</a></td><td>${a.vauditYyyymmddhhmmss}</td><td>${a.vauditType}</td><td>${a.vauditPk}</td><td>${a.vauditAction}</td><td>${a.vauditUserId}</td><td>${a.vauditLocation}</td><td>${a.vauditOldValue}</td><td>${a.vauditNewValue}</td></tr>
</c:forEach>
</table>
</c:when>
<c:otherwise>
<table border="1" id="audits"><thead><tr><th>Seq</th><th>When</th><th>Type</th><th>Action</th><th>User</th><th>Location</th><th>Old</th><th>New</th></tr></thead><tbody></tbody></table>
<script>
var body = new URLSearchParams();
body.set('recordId', '${recordId}'); body.set('vauditType', '${vauditType}');
fetch('listAllAsJsonByRecord.htm', {method: 'POST', headers: {'Accept': 'application/json'}, body: body}).then(function (r) { return r.json(); }).then(function (grid) {
  var rows = '';
  grid.rows.forEach(function (a) {
    rows += '<tr><td><a href="viewAudit.htm?vauditSeq=' + a.vauditSeq + '">' + a.vauditSeq + '</a></td><td>' + a.vauditYyyymmddhhmmss + '</td><td>' + a.vauditType + '</td><td>' + a.vauditAction
      + '</td><td>' + a.vauditUserId + '</td><td>' + a.vauditLocation + '</td><td>' + a.vauditOldValue + '</td><td>' + a.vauditNewValue + '</td></tr>';
  });
  document.querySelector('#audits tbody').innerHTML = rows;
});
</script>
</c:otherwise>
</c:choose>
<p><a href="listAll.htm">Audit trail</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
