<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Edit project</title></head>
<body>
<h1>Edit project <c:out value="${project.id.vprojectCustomerId} / ${project.id.vprojectId}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">Projects</a></p>
<c:if test="${empty project}"><p>No such project.</p></c:if>
<c:if test="${not empty project}">
<form method="post" action="saveVproject.htm">
  <input type="hidden" name="vprojectCustomerId" value="${fn:escapeXml(project.id.vprojectCustomerId)}"/>
  <input type="hidden" name="vprojectId" value="${fn:escapeXml(project.id.vprojectId)}"/>
<c:forTokens var="f" delims="," items="vprojectName,vprojectDesc,vprojectContact,vprojectEmail,vprojectEmailFrom,vprojectEmailReplyTo,vprojectScreenTitle,vprojectCssFile,vprojectLogoFile,vprojectPhone,vprojectCell,vprojectFax,vprojectStatus,vprojectDirectoryPath1,vprojectDirectoryPath2,vprojectDirectoryPath3,vprojectDirectoryPath4,vprojectCreateYyyymmddhhmmss,vprojectCreateUserId,vprojectUserDefField1,vprojectUserDefField2,vprojectUserDefField3,vprojectUserDefField4,vprojectUserDefField5,vprojectUserDefField6,vprojectUserDefField7,vprojectUserDefField8,vprojectUserDefField9,vprojectUserDefField10">
  <label>${f} <input name="${f}" value="${fn:escapeXml(project[f])}"/></label><br/>
</c:forTokens>
  <label>vprojectProperties<br/><textarea name="vprojectProperties" rows="10" cols="80"><c:out value="${project.vprojectProperties}"/></textarea></label><br/>
  <button type="submit">Save</button>
</form>
<h2>Properties only</h2>
<form method="post" action="saveVprojectPropertiesOnly.htm">
  <input type="hidden" name="vprojectCustomerId" value="${fn:escapeXml(project.id.vprojectCustomerId)}"/>
  <input type="hidden" name="vprojectId" value="${fn:escapeXml(project.id.vprojectId)}"/>
  <textarea name="vprojectProperties" rows="10" cols="80"><c:out value="${project.vprojectProperties}"/></textarea><br/>
  <button type="submit">Save properties</button>
</form>
</c:if>
</body></html>
