<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - RFID scan</title></head>
<body>
<h1>RFID scan <c:out value="${rfidscanDetail.vrfidscanSeq}"/></h1>
<p><a href="listAll.htm">RFID scans</a> - <a href="editRfidscanDetail.htm?vrfidscanSeq=${rfidscanDetail.vrfidscanSeq}">Edit</a></p>
<table border="1">
<tr><th>Customer</th><td><c:out value="${rfidscanDetail.vrfidscanCustomerId}"/></td></tr>
<tr><th>Project</th><td><c:out value="${rfidscanDetail.vrfidscanProjectId}"/></td></tr>
<tr><th>Time</th><td><c:out value="${rfidscanDetail.vrfidscanYyyymmddhhmmss}"/></td></tr>
<tr><th>Reader</th><td><c:out value="${rfidscanDetail.vrfidscanScannerId}"/> <c:out value="${rfidscanDetail.vrfidscanScannerName}"/></td></tr>
<tr><th>MAC / IP</th><td><c:out value="${rfidscanDetail.vrfidscanRfidMacAddress}"/> <c:out value="${rfidscanDetail.vrfidscanIpAddress}"/></td></tr>
<tr><th>Tag data</th><td><c:out value="${rfidscanDetail.vrfidscanRfidTagData}"/></td></tr>
<tr><th>Antenna</th><td><c:out value="${rfidscanDetail.vrfidscanRfidAntenna}"/></td></tr>
<tr><th>Location</th><td><c:out value="${rfidscanDetail.vrfidscanLocation}"/></td></tr>
<tr><th>Reason</th><td><c:out value="${rfidscanDetail.vrfidscanReason}"/></td></tr>
<tr><th>Direction</th><td><c:out value="${rfidscanDetail.vrfidscanDirection}"/></td></tr>
<tr><th>As of</th><td><c:out value="${rfidscanDetail.vrfidscanAsofYyyymmddhhmmss}"/></td></tr>
<tr><th>Count</th><td><c:out value="${rfidscanDetail.vrfidscanCount1}"/></td></tr>
</table>
</body></html>
