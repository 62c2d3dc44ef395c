<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Projects</title></head>
<body>
<h1>Projects</h1>
<p><a href="${pageContext.request.contextPath}/garnetix/common/single-page-layout.htm">Home</a>
 - <a href="${pageContext.request.contextPath}/garnetix/project/getCreatePage.htm">Create project</a>
 - <a href="${pageContext.request.contextPath}/garnetix/project/listAll.htm">All customers</a>
 - <a href="${pageContext.request.contextPath}/garnetix/project/listAllByCustomer.htm">Current customer</a>
 - <a href="${pageContext.request.contextPath}/garnetix/project/listAllByCustomerAsJson.htm">Current customer as JSON</a></p>
<table border="1">
<tr><th>Customer</th><th>Id</th><th>Name</th><th>Description</th><th>Status</th><th>Created</th><th></th></tr>
<c:forEach var="project" items="${projects}">
<tr><td><c:out value="${project.id.vprojectCustomerId}"/></td><td><c:out value="${project.id.vprojectId}"/></td><td><c:out value="${project.vprojectName}"/></td>
<td><c:out value="${project.vprojectDesc}"/></td><td><c:out value="${project.vprojectStatus}"/></td><td>${project.vprojectCreateYyyymmddhhmmss}</td>
<td><c:url var="edit" value="/garnetix/project/editProject.htm"><c:param name="vproject_customer_id" value="${project.id.vprojectCustomerId}"/><c:param name="vproject_id" value="${project.id.vprojectId}"/></c:url><a href="${edit}">Edit</a></td></tr>
</c:forEach>
</table>
</body></html>
