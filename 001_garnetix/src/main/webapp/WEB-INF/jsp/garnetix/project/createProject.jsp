<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Create project</title></head>
<body>
<h1>Create project</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">Projects</a></p>
<form method="post" action="createVproject.htm">
  <label>vprojectCustomerId <input name="vprojectCustomerId" value="${fn:escapeXml(sessionScope.KEY_CURRENT_CUSTOMER_ID)}"/></label><br/>
  <label>vprojectId <input name="vprojectId" value="${fn:escapeXml(project.id.vprojectId)}"/></label><br/>
<c:forTokens var="f" delims="," items="vprojectName,vprojectDesc,vprojectContact,vprojectEmail,vprojectEmailFrom,vprojectEmailReplyTo,vprojectScreenTitle,vprojectCssFile,vprojectLogoFile,vprojectPhone,vprojectCell,vprojectFax,vprojectStatus,vprojectDirectoryPath1,vprojectDirectoryPath2,vprojectDirectoryPath3,vprojectDirectoryPath4,vprojectCreateYyyymmddhhmmss,vprojectCreateUserId,vprojectUpdateYyyymmddhhmmss,vprojectUpdateUserId,vprojectUserDefField1,vprojectUserDefField2,vprojectUserDefField3,vprojectUserDefField4,vprojectUserDefField5,vprojectUserDefField6,vprojectUserDefField7,vprojectUserDefField8,vprojectUserDefField9,vprojectUserDefField10">
  <label>${f} <input name="${f}" value="${fn:escapeXml(project[f])}"/></label><br/>
</c:forTokens>
  <label>vprojectProperties<br/><textarea name="vprojectProperties" rows="10" cols="80"><c:out value="${project.vprojectProperties}"/></textarea></label><br/>
  <button type="submit">Create</button>
</form>
</body></html>
