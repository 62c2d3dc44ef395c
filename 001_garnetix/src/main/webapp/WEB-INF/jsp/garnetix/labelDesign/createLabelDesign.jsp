<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Create label design</title></head>
<body>
<h1>Create label design</h1>
<form method="post" action="createLabelDesign.htm">
  <p><label>Id <input name="vlabeldesignId" value="${infantVlabeldesign.vlabeldesignId}"/></label></p>
  <p><label>Description <input name="vlabeldesignDesc" value="${infantVlabeldesign.vlabeldesignDesc}"/></label></p>
  <p><label>Customer <input name="vlabeldesignCustomerId" value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/></label></p>
  <p><label>Project <input name="vlabeldesignProjectId" value="${sessionScope.KEY_CURRENT_PROJECT_ID}"/></label></p>
  <p><label>Status <input name="vlabeldesignStatus" value="Active"/></label></p>
  <c:forEach var="name" items="${['vlabeldesignUpdateYyyymmddhhmmss','vlabeldesignUpdateUserId','vlabeldesignUserDefField1','vlabeldesignUserDefField2','vlabeldesignUserDefField3','vlabeldesignUserDefField4']}">
    <input type="hidden" name="${name}" value="${infantVlabeldesign[name]}"/>
  </c:forEach>
  <p><label>Properties (key=value lines)<br/><textarea name="vlabeldesignProperties" rows="15" cols="80"></textarea></label></p>
  <button type="submit">Create</button>
</form>
<p><a href="listAll.htm">Label designs</a></p>
</body></html>
