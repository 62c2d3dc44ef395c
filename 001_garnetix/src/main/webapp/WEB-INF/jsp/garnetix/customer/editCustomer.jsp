<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Edit customer</title></head>
<body>
<h1>Edit customer <c:out value="${vcustomer.vcustomerId}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">Customers</a></p>
<c:if test="${empty vcustomer}"><p>No such customer.</p></c:if>
<c:if test="${not empty vcustomer}">
<form method="post" action="saveCustomer.htm">
  <input type="hidden" name="vcustomerId" value="${fn:escapeXml(vcustomer.vcustomerId)}"/>
<c:forTokens var="f" delims="," items="vcustomerName,vcustomerDesc,vcustomerContact,vcustomerDealerId,vcustomerSalesperson,vcustomerEmail,vcustomerEmailFrom,vcustomerEmailReplyTo,vcustomerScreenTitle,vcustomerCssFile,vcustomerLogoFile,vcustomerPhone,vcustomerCell,vcustomerFax,vcustomerStatus,vcustomerCreateYyyymmddhhmmss,vcustomerCreateUserId,vcustomerUserDefField1,vcustomerUserDefField2,vcustomerUserDefField3,vcustomerUserDefField4,vcustomerUserDefField5,vcustomerUserDefField6,vcustomerUserDefField7,vcustomerUserDefField8,vcustomerUserDefField9,vcustomerUserDefField10">
  <label>${f} <input name="${f}" value="${fn:escapeXml(vcustomer[f])}"/></label><br/>
</c:forTokens>
  <label>vcustomerProperties<br/><textarea name="vcustomerProperties" rows="10" cols="80"><c:out value="${vcustomer.vcustomerProperties}"/></textarea></label><br/>
  <button type="submit">Save</button>
</form>
<h2>Properties only</h2>
<form method="post" action="saveCustomerPropertiesOnly.htm">
  <input type="hidden" name="vcustomerId" value="${fn:escapeXml(vcustomer.vcustomerId)}"/>
  <textarea name="vcustomerProperties" rows="10" cols="80"><c:out value="${vcustomer.vcustomerProperties}"/></textarea><br/>
  <button type="submit">Save properties</button>
</form>
</c:if>
</body></html>
