<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Edit RFID scan</title></head>
<body>
<h1>Edit RFID scan <c:out value="${rfidscanDetail.vrfidscanSeq}"/></h1>
<p><a href="listAll.htm">RFID scans</a> - <a href="viewRfidscanDetail.htm?vrfidscanSeq=${rfidscanDetail.vrfidscanSeq}">View</a></p>
<c:set var="s" value="${rfidscanDetail}"/>
<form method="post" action="saveRfidscanDetail.htm">
<input type="hidden" name="vrfidscanSeq" value="${s.vrfidscanSeq}"/>
<c:forEach var="name" items="vrfidscanCustomerId,vrfidscanProjectId,vrfidscanYyyymmddhhmmss,vrfidscanScannerId,vrfidscanScannerName,vrfidscanScannerType,vrfidscanDirection,vrfidscanReason,vrfidscanAsofYyyymmddhhmmss,vrfidscanTagType,vrfidscanRfidTagData,vrfidscanRfidTagEpcGen2Bank0,vrfidscanRfidTagEpcGen2Bank1,vrfidscanRfidTagEpcGen2Bank2,vrfidscanRfidTagEpcGen2Bank3,vrfidscanRfidTagEpcGen2Data96Bits,vrfidscanRfidTag,vrfidscanRfidMacAddress,vrfidscanIpAddress,vrfidscanRfidAntenna,vrfidscanRfidInputs,vrfidscanRfidStartLines,vrfidscanRfidEndLines,vrfidscanTimezone,vrfidscanUserId,vrfidscanLocation,vrfidscanCount1,vrfidscanCount2,vrfidscanCount3,vrfidscanCount4,vrfidscanValue1,vrfidscanValue2,vrfidscanValue3,vrfidscanValue4,vrfidscanUserDefField1,vrfidscanUserDefField2,vrfidscanUserDefField3,vrfidscanUserDefField4">
<p><label>${name} <input name="${name}" value="<c:out value='${s[name]}'/>" size="40"/></label></p>
</c:forEach>
<p><label>vrfidscanMessageReceived <textarea name="vrfidscanMessageReceived" rows="8" cols="80"><c:out value="${s.vrfidscanMessageReceived}"/></textarea></label></p>
<button type="submit">Save</button>
</form>
</body></html>
