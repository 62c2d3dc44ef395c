<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Queues</title></head>
<body>
<h1>Queues</h1>
<p><a href="../common/single-page-layout.htm">Home</a>
 - <a href="getCreatePage.htm">New queue</a>
 - <a href="listAllAsDataGridPage.htm">Queue grid</a>
 - Export: <a href="csvexport.htm">CSV</a> <a href="pdfexport.htm">PDF</a> <a href="xlsexport.htm">XLS</a>
 - <a href="../queueItems/listAll.htm">All queue items</a>
 - <a href="../queueItems/cancellableRecordPage.htm">Cancel requests</a>
 - <a href="../queueItems/outBoxRecordsPage.htm">Outbox</a></p>
<form method="post" action="getCreateQueuePage.htm"><button type="submit">New queue for a form type</button></form>
<table border="1" id="queues">
  <tr><th>Queue</th><th>Description</th><th>Type</th><th>Layout</th><th>Site</th><th>Status</th><th># Items</th><th></th></tr>
  <c:forEach var="q" items="${queues}">
    <c:url var="key" value=""><c:param name="vqueueId" value="${q.id.vqueueId}"/></c:url>
    <c:url var="items" value="../queueItems/listAllByQueueId.htm"><c:param name="queueId" value="${q.id.vqueueId}"/></c:url>
    <tr><td><c:out value="${q.id.vqueueId}"/></td><td><c:out value="${q.vqueueDesc}"/></td><td><c:out value="${q.vqueueUserDefField2}"/></td>
      <td><c:out value="${q.vqueueUserDefField1}"/></td><td><c:out value="${q.vqueueUserDefField3}"/></td><td><c:out value="${q.vqueueStatus}"/></td>
      <td><c:out value="${q.vqueueUserDefField4}"/></td>
      <td><a href="viewQueue.htm${key}">View</a> <a href="editQueue.htm${key}">Edit</a> <a href="${items}">Items</a>
        <form method="post" action="removeAllFromQueue.htm" style="display:inline"><input type="hidden" name="vqueueId" value="<c:out value="${q.id.vqueueId}"/>"/><button type="submit">Empty</button></form></td></tr>
  </c:forEach>
</table>
</body></html>
