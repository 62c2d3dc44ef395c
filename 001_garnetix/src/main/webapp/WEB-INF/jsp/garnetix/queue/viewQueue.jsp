<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Queue</title></head>
<body>
<h1>Queue <c:out value="${vqueue.vqueueId}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">Queues</a></p>
<c:url var="key" value=""><c:param name="vqueueId" value="${vqueue.vqueueId}"/></c:url>
<c:url var="items" value="../queueItems/listAllByQueueId.htm"><c:param name="queueId" value="${vqueue.vqueueId}"/></c:url>
<table>
  <tr><td>Customer / project</td><td><c:out value="${vqueue.vqueueCustomerId} / ${vqueue.vqueueProjectId}"/></td></tr>
  <tr><td>Description</td><td><c:out value="${vqueue.vqueueDesc}"/></td></tr>
  <tr><td>Status</td><td><c:out value="${vqueue.vqueueStatus}"/></td></tr>
  <tr><td>Layout</td><td><c:out value="${vqueue.vqueueUserDefField1}"/></td></tr>
  <tr><td>Type</td><td><c:out value="${vqueue.vqueueUserDefField2}"/></td></tr>
  <tr><td>Site</td><td><c:out value="${vqueue.vqueueUserDefField3}"/></td></tr>
  <tr><td>Created</td><td><c:out value="${vqueue.vqueueCreateYyyymmddhhmmss} ${vqueue.vqueueCreateUserId}"/></td></tr>
  <tr><td>Items</td><td id="entries"><c:out value="${vqueue.numberOfEntries}"/></td></tr>
</table>
<p><a href="editQueue.htm${key}">Edit</a> - <a href="${items}">Items</a>
 - <c:url var="dl" value="../queueItems/downloadData.htm"><c:param name="vqueueId" value="${vqueue.vqueueId}"/></c:url><a href="${dl}">Download data</a>
 - <c:url var="rep" value="../label/printQueueItemInPdf.htm"><c:param name="vqueueId" value="${vqueue.vqueueId}"/></c:url><a href="${rep}">Queue report PDF</a></p>
<form method="post" action="../labelDesign/viewLabelDesignWithFormsByqueueId.htm"><input type="hidden" name="vqueueId" value="<c:out value="${vqueue.vqueueId}"/>"/><button type="submit">Print labels</button></form>
<form method="post" action="../queueItems/sendToParentServer.htm"><input type="hidden" name="vqueueitemQueueId" value="<c:out value="${vqueue.vqueueId}"/>"/><button type="submit">Send to parent server</button></form>
<form method="post" action="removeAllFromQueue.htm"><input type="hidden" name="vqueueId" value="<c:out value="${vqueue.vqueueId}"/>"/><button type="submit">Empty queue</button></form>
</body></html>
