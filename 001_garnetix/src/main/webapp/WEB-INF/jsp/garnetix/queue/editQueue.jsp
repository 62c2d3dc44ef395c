<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Edit queue</title></head>
<body>
<h1>Edit queue <c:out value="${vqueue.id.vqueueId}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">Queues</a></p>
<c:choose>
<c:when test="${empty vqueue}"><p>No such queue.</p></c:when>
<c:otherwise>
<form method="post" action="saveQueue.htm">
  <input type="hidden" name="vqueueCustomerId" value="<c:out value="${vqueue.id.vqueueCustomerId}"/>"/>
  <input type="hidden" name="vqueueProjectId" value="<c:out value="${vqueue.id.vqueueProjectId}"/>"/>
  <input type="hidden" name="vqueueId" value="<c:out value="${vqueue.id.vqueueId}"/>"/>
  <%-- the save copies every field of the form onto the stored queue --%>
  <input type="hidden" name="vqueueLocation" value="<c:out value="${vqueue.vqueueLocation}"/>"/>
  <input type="hidden" name="vqueueCreateYyyymmddhhmmss" value="<c:out value="${vqueue.vqueueCreateYyyymmddhhmmss}"/>"/>
  <input type="hidden" name="vqueueCreateUserId" value="<c:out value="${vqueue.vqueueCreateUserId}"/>"/>
  <input type="hidden" name="vqueueUserDefField4" value="<c:out value="${vqueue.vqueueUserDefField4}"/>"/>
  <table>
    <tr><td>Description</td><td><input name="vqueueDesc" value="<c:out value="${vqueue.vqueueDesc}"/>"/></td></tr>
    <tr><td>Status</td><td><input name="vqueueStatus" value="<c:out value="${vqueue.vqueueStatus}"/>"/></td></tr>
    <tr><td>Layout</td><td><input name="vqueueUserDefField1" value="<c:out value="${vqueue.vqueueUserDefField1}"/>"/></td></tr>
    <tr><td>Type</td><td><input name="vqueueUserDefField2" value="<c:out value="${vqueue.vqueueUserDefField2}"/>"/></td></tr>
    <tr><td>Site</td><td><input name="vqueueUserDefField3" value="<c:out value="${vqueue.vqueueUserDefField3}"/>"/></td></tr>
  </table>
  <button type="submit">Save</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
