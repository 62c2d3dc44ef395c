<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Edit label design</title></head>
<body>
<h1>Label design ${vlabeldesign.vlabeldesignId}</h1>
<form method="post" action="saveLabelDesign.htm">
  <input type="hidden" name="vlabeldesignId" value="${vlabeldesign.vlabeldesignId}"/>
  <p><label>Description <input name="vlabeldesignDesc" value="<c:out value='${vlabeldesign.vlabeldesignDesc}'/>"/></label></p>
  <p><label>Customer <input name="vlabeldesignCustomerId" value="${vlabeldesign.vlabeldesignCustomerId}"/></label></p>
  <p><label>Project <input name="vlabeldesignProjectId" value="${vlabeldesign.vlabeldesignProjectId}"/></label></p>
  <p><label>Status <input name="vlabeldesignStatus" value="${vlabeldesign.vlabeldesignStatus}"/></label></p>
  <c:forEach var="name" items="${['vlabeldesignCreateYyyymmddhhmmss','vlabeldesignCreateUserId','vlabeldesignUserDefField1','vlabeldesignUserDefField2','vlabeldesignUserDefField3','vlabeldesignUserDefField4']}">
    <input type="hidden" name="${name}" value="<c:out value='${vlabeldesign[name]}'/>"/>
  </c:forEach>
  <p><label>Properties (key=value lines)<br/><textarea name="vlabeldesignProperties" rows="${propLength + 5}" cols="80"><c:out value="${vlabeldesign.vlabeldesignProperties}"/></textarea></label></p>
  <button type="submit">Save design</button>
</form>
<h2>Properties only</h2>
<form method="post" action="saveLabelDesignPropertiesOnly.htm">
  <input type="hidden" name="vlabeldesignId" value="${vlabeldesign.vlabeldesignId}"/>
  <textarea name="vlabeldesignProperties" rows="${propLength + 5}" cols="80"><c:out value="${vlabeldesign.vlabeldesignProperties}"/></textarea><br/>
  <button type="submit">Save properties</button>
</form>
<p><a href="viewLabelDesign.htm?id=${vlabeldesign.vlabeldesignId}">View</a>
 - <a href="getLabelDesignElementAsCsv.htm?labelDesignId=${vlabeldesign.vlabeldesignId}">Elements as CSV</a>
 - <a href="ajaxUploadPage.htm">Elements from CSV</a> - <a href="listAll.htm">Label designs</a></p>
</body></html>
