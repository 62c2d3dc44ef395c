<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Label designs</title></head>
<body>
<h1>Label designs</h1>
<p><a href="getCreateLabelDesignPage.htm">Create a label design</a> - <a href="listAll.htm">Designs of the current customer</a>
 - <a href="listAllWithoutCustomer.htm">All designs</a> - <a href="ajaxUploadPage.htm">Elements from CSV</a></p>
<table border="1">
  <tr><th>Id</th><th>Description</th><th>Customer</th><th>Project</th><th>Status</th><th>Updated</th><th></th></tr>
  <c:forEach var="d" items="${labelDesigns}">
    <tr><td>${d.vlabeldesignId}</td><td>${d.vlabeldesignDesc}</td><td>${d.vlabeldesignCustomerId}</td>
      <td>${d.vlabeldesignProjectId}</td><td>${d.vlabeldesignStatus}</td><td>${d.vlabeldesignUpdateYyyymmddhhmmss}</td>
      <td><a href="viewLabelDesign.htm?id=${d.vlabeldesignId}">View</a> <a href="editLabelDesign.htm?id=${d.vlabeldesignId}">Edit</a>
        <a href="getLabelDesignElementAsCsv.htm?labelDesignId=${d.vlabeldesignId}">Elements CSV</a></td></tr>
  </c:forEach>
</table>
<p><a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
