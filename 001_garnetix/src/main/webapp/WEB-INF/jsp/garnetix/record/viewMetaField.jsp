<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - ${RecordObjectName} ${vrecord.vrecordId}</title></head>
<body>
<h1>${RecordObjectName}: ${vrecord.vrecordId}</h1>
<p><a href="${pageContext.request.contextPath}/garnetix/record/findByVrecordIdForJsp.htm?vrecordId=${vrecord.vrecordSeq}">Record</a></p>
<table border="1">
  <tr><th>Seq</th><td>${vrecord.vrecordSeq}</td></tr>
  <tr><th>Id</th><td>${vrecord.vrecordId}</td></tr>
  <tr><th>Barcode</th><td>${vrecord.vrecordBarcode}</td></tr>
  <c:if test="${rfidProcessing}"><tr><th>RFID</th><td>${vrecord.vrecordRfid}</td></tr></c:if>
  <tr><th>Layout</th><td>${vrecord.vrecordFormId}</td></tr>
  <tr><th>Status</th><td>${vrecord.vrecordStatus}</td></tr>
  <tr><th>Location</th><td>${vrecord.vrecordLocation}</td></tr>
  <c:if test="${ShowPriorLocation}"><tr><th>Prior location</th><td>${vrecord.vrecordPriorLocation} ${vpriorPriorLocation.vlocationDesc}</td></tr></c:if>
  <c:if test="${ShowPriorPriorLocation}"><tr><th>Prior prior location</th><td>${vrecord.vrecordUserDefField1} ${vpriorPriorPriorLocation.vlocationDesc}</td></tr></c:if>
  <tr><th>${empty SitePrompt ? 'Site' : SitePrompt}</th><td>${vrecord.vrecordUserDefField3}</td></tr>
  <c:if test="${ShowBoxInfo}"><tr><th>Box</th><td>${vrecord.vrecordBoxId}</td></tr></c:if>
  <c:if test="${ShowNotes}"><tr><th>Notes</th><td>${vrecord.vrecordNotes}</td></tr></c:if>
  <c:if test="${ShowArchiveInfo}"><tr><th>Archive</th><td>${vrecord.vrecordArchiveYyyymmdd} ${vrecord.vrecordArchiveQueue} ${vrecord.vrecordArchiveMethod}</td></tr></c:if>
  <c:if test="${ShowDestroyInfo}"><tr><th>Destroy</th><td>${vrecord.vrecordDestroyYyyymmdd} ${vrecord.vrecordDestroyQueue} ${vrecord.vrecordDestroyMethod}</td></tr></c:if>
  <tr><th>Created</th><td>${vrecord.vrecordCreateYyyymmddhhmmss} ${vrecord.vrecordCreateUserId}</td></tr>
  <tr><th>Updated</th><td>${vrecord.vrecordUpdateYyyymmddhhmmss} ${vrecord.vrecordUpdateUserId}</td></tr>
</table>
</body></html>
