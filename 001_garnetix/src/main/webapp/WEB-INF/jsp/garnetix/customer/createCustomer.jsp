<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Create customer</title></head>
<body>
<h1>Create customer</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">Customers</a></p>
<form method="post" action="createCustomer.htm">
<c:forTokens var="f" delims="," items="vcustomerId,vcustomerName,vcustomerDesc,vcustomerContact,vcustomerDealerId,vcustomerSalesperson,vcustomerEmail,vcustomerEmailFrom,vcustomerEmailReplyTo,vcustomerScreenTitle,vcustomerCssFile,vcustomerLogoFile,vcustomerPhone,vcustomerCell,vcustomerFax,vcustomerStatus,vcustomerCreateYyyymmddhhmmss,vcustomerCreateUserId,vcustomerUpdateYyyymmddhhmmss,vcustomerUpdateUserId,vcustomerUserDefField1,vcustomerUserDefField2,vcustomerUserDefField3,vcustomerUserDefField4,vcustomerUserDefField5,vcustomerUserDefField6,vcustomerUserDefField7,vcustomerUserDefField8,vcustomerUserDefField9,vcustomerUserDefField10">
  <label>${f} <input name="${f}" value="${fn:escapeXml(vcustomer[f])}"/></label><br/>
</c:forTokens>
  <label>vcustomerProperties<br/><textarea name="vcustomerProperties" rows="10" cols="80"><c:out value="${vcustomer.vcustomerProperties}"/></textarea></label><br/>
  <button type="submit">Create</button>
</form>
</body></html>
