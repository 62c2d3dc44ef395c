<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - New queue</title></head>
<body>
<h1>New queue</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">Queues</a></p>
<form method="post" action="createQueueForJsp.htm">
  <input type="hidden" name="vqueueCustomerId" value="<c:out value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/>"/>
  <input type="hidden" name="vqueueProjectId" value="<c:out value="${sessionScope.KEY_CURRENT_PROJECT_ID}"/>"/>
  <table>
    <tr><td>Queue</td><td><input name="vqueueId"/></td></tr>
    <tr><td>Description</td><td><input name="vqueueDesc"/></td></tr>
    <tr><td>Type</td><td><select name="vqueueUserDefField2"><option></option><option>Alert</option><option>Archive</option><option>Destroy</option><option>Import</option><option>Other</option><option>Print</option><option>Request</option></select></td></tr>
    <tr><td>Layout</td><td><input name="vqueueUserDefField1" value="<c:out value="${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}"/>"/></td></tr>
    <tr><td>Site</td><td><input name="vqueueUserDefField3"/></td></tr>
  </table>
  <button type="submit">Create</button>
</form>
</body></html>
