<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Label forms</title></head>
<body>
<h1>Label forms</h1>
<p><a href="createVlabelFormPage.htm">Create a label form</a></p>
<table border="1">
  <tr><th>Id</th><th>Description</th><th>Status</th><th>Updated</th><th></th></tr>
  <c:forEach var="f" items="${labelforms}">
    <tr><td>${f.vlabelformId}</td><td>${f.vlabelformDesc}</td><td>${f.vlabelformStatus}</td><td>${f.vlabelformUpdateYyyymmddhhmmss}</td>
      <td><a href="editLabelForm.htm?id=${f.vlabelformId}">Edit</a> <a href="cloneVlabelFormPage.htm?vlabelformId=${f.vlabelformId}">Clone</a>
        <a href="propertygrid.htm?id=${f.vlabelformId}">Properties (JSON)</a></td></tr>
  </c:forEach>
</table>
<p><a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
