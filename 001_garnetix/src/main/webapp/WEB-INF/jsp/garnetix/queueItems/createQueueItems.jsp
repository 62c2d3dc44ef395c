<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><head><title>Garnetix - New queue item</title></head>
<body>
<h1>New queue item</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../queue/listAll.htm">Queues</a></p>
<jsp:useBean id="now" class="java.util.Date"/>
<form method="post" action="createQueueItem.htm">
  <%-- the item is stored as the form gives it, so every column is sent --%>
  <input type="hidden" name="vqueueitemCustomerId" value="<c:out value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/>"/>
  <input type="hidden" name="vqueueitemProjectId" value="<c:out value="${sessionScope.KEY_CURRENT_PROJECT_ID}"/>"/>
  <input type="hidden" name="vqueueitemCreateYyyymmddhhmmss" value="<fmt:formatDate value="${now}" pattern="yyyyMMddHHmmss"/>"/>
  <input type="hidden" name="vqueueitemCreateUserId" value="<c:out value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/>"/>
  <c:forEach var="f" items="TransactionSeq,DocumentSeq,PageSeq,FromQueueId,ToQueueId,Source,UpdateYyyymmddhhmmss,UpdateUserId,ExitYyyymmddhhmmss,UserDefField1,UserDefField2,UserDefField3,UserDefField4">
    <input type="hidden" name="vqueueitem${f}" value=""/>
  </c:forEach>
  <table>
    <tr><td>Queue</td><td><input name="vqueueitemQueueId" value="<c:out value="${param.queueId}"/>"/></td></tr>
    <tr><td>Record seq</td><td><input name="vqueueitemRecordSeq"/></td></tr>
    <tr><td>Location</td><td><input name="vqueueitemLocation"/></td></tr>
    <tr><td>Description</td><td><input name="vqueueitemDesc"/></td></tr>
    <tr><td>Reason</td><td><input name="vqueueitemReason"/></td></tr>
    <tr><td>Priority</td><td><input name="vqueueitemPriority"/></td></tr>
    <tr><td>Status</td><td><input name="vqueueitemStatus" value="Active"/></td></tr>
    <tr><td>Data</td><td><textarea name="vqueueitemData" rows="4" cols="60"></textarea></td></tr>
  </table>
  <button type="submit">Create</button>
</form>
</body></html>
