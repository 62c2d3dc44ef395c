<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Project fields</title></head>
<body>
<h1>Project fields</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="getCreatePage.htm">Create project field</a>
 - <a href="../upload/uploadPage.htm">Upload CSV</a> - <a href="listAllAsDatagrid.htm">Fields of the current project (grid)</a>
 - <a href="getSearchPage.htm">Search fields of the current project</a></p>
<form method="get" action="listAllByProjectId.htm">Project <input name="projectId" value="${param.projectId}"/> <button type="submit">Show</button></form>
<form method="get" action="listAllByProjectIdAndCustomerId.htm">Customer <input name="customerId" value="${param.customerId}"/>
 Project <input name="projectId" value="${param.projectId}"/> <button type="submit">Show</button></form>
<table border="1">
<tr><th>Name</th><th>Customer</th><th>Project</th><th>Type</th><th>Prompt</th><th>Seq</th><th>Min</th><th>Max</th><th>Column</th><th>Searchable</th><th>Desc</th></tr>
<c:forEach items="${projectField}" var="f">
<c:url var="edit" value="editProjectField.htm"><c:param name="vprojectfieldCustomerId" value="${f.id.vprojectfieldCustomerId}"/>
<c:param name="vprojectfieldProjectId" value="${f.id.vprojectfieldProjectId}"/><c:param name="vprojectfieldName" value="${f.id.vprojectfieldName}"/>
<c:param name="vprojectfieldAssignedSeq" value="${f.vprojectfieldAssignedSeq}"/></c:url>
<tr><td><a href="${fn:escapeXml(edit)}">${fn:escapeXml(f.id.vprojectfieldName)}</a></td>
<td>${f.id.vprojectfieldCustomerId}</td><td>${f.id.vprojectfieldProjectId}</td><td>${f.vprojectfieldType}</td><td>${f.vprojectfieldPrompt}</td>
<td>${f.vprojectfieldAssignedSeq}</td><td>${f.vprojectfieldMinLength}</td><td>${f.vprojectfieldMaxLength}</td><td>${f.vprojectfieldColumnNumber}</td>
<td>${f.vprojectfieldSearchable}</td><td>${f.vprojectfieldDesc}</td></tr>
</c:forEach>
</table>
</body></html>
