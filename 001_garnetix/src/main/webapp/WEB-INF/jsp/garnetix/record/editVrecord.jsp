<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- record/saveRecord stores every column of the posted record: the ones not shown travel hidden --%>
<html><head><title>Garnetix - Edit record ${vrecord.vrecordId}</title></head>
<body>
<h1>Edit record ${vrecord.vrecordId} (${vrecord.vrecordSeq})</h1>
<form method="post" action="${pageContext.request.contextPath}/garnetix/record/saveRecord.htm">
  <table>
    <tr><td>Id</td><td><input name="vrecordId" value="${vrecord.vrecordId}"/></td></tr>
    <tr><td>Description</td><td><input name="vrecordDesc" value="${desc}"/></td></tr>
    <tr><td>Barcode</td><td><input name="vrecordBarcode" value="${vrecord.vrecordBarcode}"/></td></tr>
    <tr><td>RFID</td><td><input name="vrecordRfid" value="${vrecord.vrecordRfid}"/></td></tr>
    <tr><td>Status</td><td><input name="vrecordStatus" value="${vrecord.vrecordStatus}"/></td></tr>
    <tr><td>Location</td><td><input name="vrecordLocation" value="${vrecord.vrecordLocation}"/></td></tr>
    <tr><td>Notes</td><td><input name="vrecordNotes" value="${vrecord.vrecordNotes}"/></td></tr>
  </table>
  <c:forEach items="vrecordSeq,vrecordTransactionSeq,vrecordCustomerId,vrecordProjectId,vrecordOrigLocation,vrecordLastTransferOutYyyymmddhhmmss,vrecordReturnYyyymmddhhmmss,vrecordLastTransferOutTimeLimit,vrecordPriorLocation,vrecordDoctypeId,vrecordFormId,vrecordFormVersion,vrecordGeneratedSequenceNumber,vrecordKeywords,vrecordNextRecordSeq,vrecordAsofYyyymmddhhmmss,vrecordBoxId,vrecordCreateYyyymmddhhmmss,vrecordCreateUserId,vrecordUpdateYyyymmddhhmmss,vrecordUpdateUserId,vrecordArchiveYyyymmdd,vrecordArchiveQueue,vrecordArchiveMethod,vrecordDestroyYyyymmdd,vrecordDestroyQueue,vrecordDestroyMethod,vrecordUserDefField1,vrecordUserDefField2,vrecordUserDefField3,vrecordUserDefField4" var="col">
    <input type="hidden" name="${col}" value="${vrecord[col]}"/>
  </c:forEach>
  <button type="submit">Save</button>
</form>
</body></html>
