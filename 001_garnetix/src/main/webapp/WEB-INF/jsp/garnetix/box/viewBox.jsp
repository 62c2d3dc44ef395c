<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Box</title></head>
<body>
<c:choose>
<c:when test="${empty vbox}"><h1>Box</h1><p>No such box.</p></c:when>
<c:otherwise>
<h1>Box ${vbox.id.vboxId}</h1>
<table border="1">
  <tr><th>Location</th><td>${locationAndDescPojo.currentLocationId_Desc}</td></tr>
  <tr><th>Sublocation</th><td>${vbox.vboxSublocation}</td></tr>
  <tr><th>Description</th><td>${vbox.vboxDesc}</td></tr>
  <tr><th>Status</th><td>${vbox.vboxStatus}</td></tr>
  <tr><th>Layout</th><td>${vbox.vboxUserDefField1}</td></tr>
  <tr><th>Barcode</th><td>${vbox.vboxUserDefField2}</td></tr>
  <tr><th>RFID</th><td>${vbox.vboxUserDefField3}</td></tr>
  <tr><th>Planned destroy</th><td>${vbox.vboxPlannedDestroyYyyymmddhhmmss}</td></tr>
  <tr><th>Transferred</th><td>${vbox.vboxTransferYyyymmddhhmmss}</td></tr>
  <tr><th>Created</th><td>${vbox.vboxCreateYyyymmddhhmmss} by ${vbox.vboxCreateUserId}</td></tr>
  <tr><th>Updated</th><td>${vbox.vboxUpdateYyyymmddhhmmss} by ${vbox.vboxUpdateUserId}</td></tr>
  <tr><th>Notes</th><td>${vbox.vboxUserDefField10}</td></tr>
</table>
<p><a href="../record/getVrecordsByBox.htm?boxId=${vbox.id.vboxId}">Contents</a>
 - <a href="editBoxPage.htm?vboxId=${vbox.id.vboxId}">Edit</a>
 - <a href="../audit/getVauditsByBox.htm?boxId=${vbox.id.vboxId}">Audit trail</a>
 - <a href="../common/emailPage.htm?vboxId=${vbox.id.vboxId}">E-mail</a></p>
<form method="post" action="../tracking/boxTransferRecords.htm"><input type="hidden" name="vboxId" value="${vbox.id.vboxId}"/><button type="submit">Transfer</button></form>
<form method="get" action="updateBoxStatus.htm">
  <input type="hidden" name="vboxId" value="${vbox.id.vboxId}"/>
  <label>New status <input name="vboxStatus"/></label> <button type="submit">Change status</button>
</form>
<form method="get" action="removeRecordsFromBox.htm">
  <input type="hidden" name="vboxId" value=""/>
  <label>Record sequences to take out (comma separated) <input name="vrecordSeq"/></label> <button type="submit">Take out of the box</button>
</form>
</c:otherwise>
</c:choose>
<p><a href="listAllBoxesWithMenu.htm">Boxes</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
