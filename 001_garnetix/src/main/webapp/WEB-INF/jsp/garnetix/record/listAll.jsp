<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Records</title></head>
<body>
<h1>Records</h1>
<table border="1"><tr><th>Seq</th><th>Record</th><th>Barcode</th><th>Description</th><th>Layout</th><th>Location</th><th>Prior location</th><th>Status</th><th>Box</th><th></th></tr>
<c:forEach items="${records}" var="r">
<tr><td>${r.vrecordSeq}</td><td>${r.vrecordId}</td><td>${r.vrecordBarcode}</td><td>${r.vrecordDesc}</td><td>${r.vrecordFormId}</td><td>${r.vrecordLocation}</td><td>${r.vrecordPriorLocation}</td><td>${r.vrecordStatus}</td><td>${r.vrecordBoxId}</td>
<td><a href="getTransferRecordPage.htm?vrecordSeq=${r.vrecordSeq}&amp;vrecordFormId=${r.vrecordFormId}">Transfer</a>
 <a href="updateStatusOfArecordPage.htm?vrecordId=${r.vrecordSeq}">Status</a>
 <a href="getRequestArecordPage.htm?vrecordSeq=${r.vrecordSeq}&amp;vrecordFormId=${r.vrecordFormId}">Request</a>
 <a href="queueArecordPage.htm?vrecordId=${r.vrecordSeq}">Queue</a>
 <a href="getEmailPage.htm?vrecordId=${r.vrecordSeq}">E-mail</a>
 <a href="../audit/listAllByRecord.htm?recordId=${r.vrecordSeq}">Audit</a>
 <form method="post" action="recieveMultipleRecord.htm" style="display:inline"><input type="hidden" name="vrecordSeq" value="${r.vrecordSeq}"/><input type="hidden" name="vrecordLocationSeq" value="${r.vrecordLocation}"/><button type="submit">Receive</button></form>
 <form method="post" action="deleteRecords.htm" style="display:inline"><input type="hidden" name="vrecordSeq" value="${r.vrecordSeq}"/><input type="hidden" name="vrecordStatus" value="${r.vrecordStatus}"/><button type="submit">Delete</button></form>
 <c:if test="${not empty r.vrecordBoxId}"><form method="get" action="../box/removeRecordsFromBox.htm" style="display:inline"><input type="hidden" name="vrecordSeq" value="${r.vrecordSeq}"/><input type="hidden" name="vboxId" value=""/><button type="submit">Take out of box ${r.vrecordBoxId}</button></form></c:if></td></tr>
</c:forEach>
</table>
<h2>Several records</h2>
<form method="get" id="several">
  <label>Record sequences (comma separated) <input name="vrecordId"/></label>
  <button formaction="transferMultipleRecords.htm">Transfer</button>
  <button formaction="updateStatusOfMultipleRecords.htm">Change status</button>
  <button formaction="queueMultipleRecords.htm">Queue</button>
</form>
<h2>Delete</h2>
<form method="post" action="deleteRecordsByLayout.htm"><label>Every record of layout <input name="layoutId"/></label> <button type="submit">Delete</button></form>
<form method="post" action="deleteCustomerRecord.htm"><button type="submit">Delete every record of customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID}</button></form>
<p><a href="../spreadsheet/statusCheck.htm?mode=2">Progress of a delete</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
