<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Queue items</title></head>
<body>
<h1>Items of queue <c:out value="${param.queueId}"/></h1>
<c:url var="dl" value="downloadData.htm"><c:param name="vqueueId" value="${param.queueId}"/></c:url>
<c:url var="add" value="getCreatePage.htm"><c:param name="queueId" value="${param.queueId}"/></c:url>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../queue/listAll.htm">Queues</a> - <a href="${add}">Add item</a> - <a href="${dl}">Download data (CSV)</a></p>
<form method="post" action="removeQueueItemsFromQueue.htm">
<table border="1" id="items">
  <tr><th></th><th>Seq</th><th>Record</th><th>Location</th><th>Description</th><th>Status</th><th>Required by</th><th>Pickup / delivery</th><th>Destination</th><th>Home</th><th>Created</th><th></th></tr>
  <c:forEach var="i" items="${queueItemsByQueueId}">
    <tr><td><input type="checkbox" name="vqueueitemSeqArray" value="${i.vqueueitemSeq}"/></td>
      <td><c:out value="${i.vqueueitemSeq}"/></td><td><a href="../record/findByVrecordIdForQueueItemDetail.htm?vrecordId=${i.vqueueitemRecordSeq}"><c:out value="${i.vqueueitemRecordSeq}"/></a></td><td><c:out value="${i.vqueueitemLocation}"/></td>
      <td><c:out value="${i.vqueueitemDesc}"/></td><td><c:out value="${i.vqueueitemStatus}"/></td>
      <%-- the request data: on the items of listAllByQueueId, not on the plain items of listAllByQueueIdPost --%>
      <c:choose><c:when test="${i['class'].simpleName eq 'VqueueItemPojo'}">
        <td><c:out value="${i.requiredBy}"/></td><td><c:out value="${i.pickupOrDelivery}"/></td><td><c:out value="${i.destination}"/></td><td><c:out value="${i.homeLocation}"/></td>
      </c:when><c:otherwise><td></td><td></td><td></td><td></td></c:otherwise></c:choose>
      <td><c:out value="${i.vqueueitemCreateYyyymmddhhmmss}"/></td>
      <td><a href="editQueueItems.htm?id=${i.vqueueitemSeq}">Edit</a>
        <c:url var="rm" value="removeFromQueue.htm"><c:param name="vqueueitemSeq" value="${i.vqueueitemSeq}"/><c:param name="vqueueitemQueueId" value="${i.vqueueitemQueueId}"/><c:param name="vqueueitemRecordSeq" value="${i.vqueueitemRecordSeq}"/></c:url>
        <button type="submit" formaction="${rm}">Remove</button></td></tr>
  </c:forEach>
</table>
<button type="submit">Remove selected</button>
</form>
</body></html>
