<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - RFID readers</title></head>
<body>
<h1>RFID readers</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../rfidscan/listAll.htm">RFID scans</a>
 - <a href="listAllScannersByCustomer.htm">Readers of this customer (JSON)</a></p>
<table border="1">
<tr><th>MAC address</th><th>Customer</th><th>Project</th><th>Scanner</th><th>Location</th><th>Antenna locations</th><th>Auto transfers</th><th>Description</th><th>RFID usage / length</th><th>IP address</th><th>Reachable</th></tr>
<c:forEach var="s" items="${scanners}" varStatus="i">
<tr><td><c:out value="${s.macAddress}"/></td><td><c:out value="${s.customer}"/></td><td><c:out value="${s.project}"/></td>
<td><c:out value="${s.scanner}"/></td><td><c:out value="${s.location}"/></td>
<td><c:out value="${s.locationAntenaOne} ${s.locationAntenaTwo} ${s.locationAntenaThree} ${s.locationAntenaFour}"/></td>
<td><c:out value="${s.autoXfers}"/></td><td><c:out value="${s.description}"/></td><td><c:out value="${s.usage} ${s.rfidLength}"/></td>
<td><c:out value="${s.ipAddress}"/></td>
<td><span id="ping${i.index}"></span> <button onclick="ping('<c:out value="${s.ipAddress}"/>', 'ping${i.index}')">Ping</button></td></tr>
</c:forEach>
</table>
<script>
function ping(ip, id) {
  fetch('isReachable.htm', {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'Accept': 'application/json'}, body: 'ip=' + encodeURIComponent(ip)})
    .then(function (r) { return r.json(); }).then(function (j) { document.getElementById(id).innerHTML = j.message; });
}
</script>
</body></html>
