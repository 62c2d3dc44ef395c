<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Customers</title></head>
<body>
<h1>Customers</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="getCreatePage.htm">Create customer</a> - <a href="listAllAsJsonByGet.htm">All as JSON</a></p>
<table border="1">
<tr><th>Id</th><th>Name</th><th>Description</th><th>Contact</th><th>Status</th><th>Created</th><th></th></tr>
<c:forEach var="customer" items="${customers}">
<tr><td><c:out value="${customer.vcustomerId}"/></td><td><c:out value="${customer.vcustomerName}"/></td><td><c:out value="${customer.vcustomerDesc}"/></td>
<td><c:out value="${customer.vcustomerContact}"/></td><td><c:out value="${customer.vcustomerStatus}"/></td><td>${customer.vcustomerCreateYyyymmddhhmmss}</td>
<td><c:url var="edit" value="editCustomer.htm"><c:param name="id" value="${customer.vcustomerId}"/></c:url><a href="${edit}">Edit</a>
 <c:url var="one" value="listOne.htm"><c:param name="customerId" value="${customer.vcustomerId}"/></c:url><a href="${one}">JSON</a></td></tr>
</c:forEach>
</table>
</body></html>
