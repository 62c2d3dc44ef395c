<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Queue item</title></head>
<body>
<h1>Queue item <c:out value="${vqueueitem.vqueueitemSeq}"/></h1>
<c:url var="items" value="listAllByQueueId.htm"><c:param name="queueId" value="${vqueueitem.vqueueitemQueueId}"/></c:url>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="${items}">Items of queue <c:out value="${vqueueitem.vqueueitemQueueId}"/></a></p>
<c:choose>
<c:when test="${empty vqueueitem}"><p>No such queue item.</p></c:when>
<c:otherwise>
<form method="post" action="saveQueueItem.htm">
  <%-- the save copies every field of the form onto the stored item --%>
  <input type="hidden" name="vqueueitemSeq" value="${vqueueitem.vqueueitemSeq}"/>
  <c:forEach var="f" items="CustomerId,ProjectId,QueueId,RecordSeq,TransactionSeq,DocumentSeq,PageSeq,FromQueueId,ToQueueId,Source,CreateYyyymmddhhmmss,CreateUserId,ExitYyyymmddhhmmss,UserDefField1,UserDefField2,UserDefField3,UserDefField4">
    <input type="hidden" name="vqueueitem${f}" value="<c:out value="${vqueueitem['vqueueitem'.concat(f)]}"/>"/>
  </c:forEach>
  <table>
    <tr><td>Queue</td><td><c:out value="${vqueueitem.vqueueitemQueueId}"/></td></tr>
    <tr><td>Record seq</td><td><c:out value="${vqueueitem.vqueueitemRecordSeq}"/></td></tr>
    <tr><td>Location</td><td><input name="vqueueitemLocation" value="<c:out value="${vqueueitem.vqueueitemLocation}"/>"/></td></tr>
    <tr><td>Description</td><td><input name="vqueueitemDesc" value="<c:out value="${vqueueitem.vqueueitemDesc}"/>"/></td></tr>
    <tr><td>Reason</td><td><input name="vqueueitemReason" value="<c:out value="${vqueueitem.vqueueitemReason}"/>"/></td></tr>
    <tr><td>Priority</td><td><input name="vqueueitemPriority" value="<c:out value="${vqueueitem.vqueueitemPriority}"/>"/></td></tr>
    <tr><td>Status</td><td><input name="vqueueitemStatus" value="<c:out value="${vqueueitem.vqueueitemStatus}"/>"/></td></tr>
    <tr><td>Data</td><td><textarea name="vqueueitemData" rows="4" cols="60"><c:out value="${vqueueitem.vqueueitemData}"/></textarea></td></tr>
  </table>
  <button type="submit">Save</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
