<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Queue items</title></head>
<body>
<h1>Queue items</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../queue/listAll.htm">Queues</a> - <a href="getCreatePage.htm">New item</a> - <a href="searchPage.htm">Search</a></p>
<table border="1">
  <tr><th>Seq</th><th>Queue</th><th>Record</th><th>Location</th><th>Description</th><th>Status</th><th>Created</th><th></th></tr>
  <c:forEach var="i" items="${queueItems}">
    <tr><td><c:out value="${i.vqueueitemSeq}"/></td><td><c:out value="${i.vqueueitemQueueId}"/></td><td><c:out value="${i.vqueueitemRecordSeq}"/></td>
      <td><c:out value="${i.vqueueitemLocation}"/></td><td><c:out value="${i.vqueueitemDesc}"/></td><td><c:out value="${i.vqueueitemStatus}"/></td>
      <td><c:out value="${i.vqueueitemCreateYyyymmddhhmmss}"/></td><td><a href="editQueueItems.htm?id=${i.vqueueitemSeq}">Edit</a></td></tr>
  </c:forEach>
</table>
</body></html>
