<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Fields of the current project</title></head>
<body>
<h1>Fields of project ${sessionScope.KEY_CURRENT_PROJECT_ID} (customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID})</h1>
<p><a href="listAll.htm">Project fields</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<table border="1">
<tr><th>Name</th><th>Prompt</th><th>Type</th><th>Searchable</th><th>Seq</th></tr>
<c:forEach items="${vprojectfield}" var="f">
<tr><td><a href="editProjectField.htm?vprojectfieldCustomerId=${f.id.vprojectfieldCustomerId}&vprojectfieldProjectId=${f.id.vprojectfieldProjectId}&vprojectfieldName=${f.id.vprojectfieldName}&vprojectfieldAssignedSeq=${f.vprojectfieldAssignedSeq}">${f.id.vprojectfieldName}</a></td>
<td>${f.vprojectfieldPrompt}</td><td>${f.vprojectfieldType}</td><td>${f.vprojectfieldSearchable}</td><td>${f.vprojectfieldAssignedSeq}</td></tr>
</c:forEach>
</table>
</body></html>
