<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - New queue</title></head>
<body>
<h1>New queue</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">Queues</a></p>
<form method="post" action="createQueue.htm">
  <table>
    <tr><td>Queue</td><td><input name="vqueueId"/></td></tr>
    <tr><td>Description</td><td><input name="vqueueDesc"/></td></tr>
    <tr><td>Type</td><td><select name="vqueueUserDefField2"><c:forEach var="t" items="${formData.dataTypes}"><option value="<c:out value="${t.key}"/>"><c:out value="${t.value}"/></option></c:forEach></select></td></tr>
    <tr><td>Form type</td><td><select name="vqueueUserDefField1"><c:forEach var="e" items="${formData.dataEform}"><option value="<c:out value="${e.key}"/>" ${e.key eq sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID ? 'selected' : ''}><c:out value="${e.value}"/></option></c:forEach></select></td></tr>
    <tr><td><c:out value="${empty formData.sitePrompt ? 'Site' : formData.sitePrompt}"/></td><td><input name="vqueueUserDefField3" value="<c:out value="${KEY_CURRENT_LOGGED_IN_USER_SITE}"/>"/></td></tr>
  </table>
  <button type="submit">Create</button>
</form>
</body></html>
