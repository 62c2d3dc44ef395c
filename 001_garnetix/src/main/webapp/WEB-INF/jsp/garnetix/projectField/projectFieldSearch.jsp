<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Fields of the current project</title></head>
<body>
<h1>Fields of project ${sessionScope.KEY_CURRENT_PROJECT_ID} (customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID})</h1>
<p><a href="listAll.htm">Project fields</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<table border="1">
<tr><th>Name</th><th>Prompt</th><th>Type</th><th>Searchable</th><th>Seq</th></tr>
<c:forEach items="${vprojectfield}" var="f">
<c:url var="edit" value="editProjectField.htm"><c:param name="vprojectfieldCustomerId" value="${f.id.vprojectfieldCustomerId}"/>
<c:param name="vprojectfieldProjectId" value="${f.id.vprojectfieldProjectId}"/><c:param name="vprojectfieldName" value="${f.id.vprojectfieldName}"/>
<c:param name="vprojectfieldAssignedSeq" value="${f.vprojectfieldAssignedSeq}"/></c:url>
<tr><td><a href="${fn:escapeXml(edit)}">${fn:escapeXml(f.id.vprojectfieldName)}</a></td>
<td>${f.vprojectfieldPrompt}</td><td>${f.vprojectfieldType}</td><td>${f.vprojectfieldSearchable}</td><td>${f.vprojectfieldAssignedSeq}</td></tr>
</c:forEach>
</table>
</body></html>
