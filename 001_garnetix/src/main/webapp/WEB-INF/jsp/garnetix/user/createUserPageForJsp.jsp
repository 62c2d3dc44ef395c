<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Create user</title></head>
<body>
<h1>Create user</h1>
<p><a href="listAllPaginated.htm">Users</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<form method="post" action="createUserForJsp.htm">
<table>
  <tr><td>Id</td><td><input type="text" name="vuserId" value="${fn:escapeXml(vuser.vuserId)}"/></td></tr>
  <tr><td>Passwd</td><td><input type="password" name="vuserPasswd" value="${fn:escapeXml(vuser.vuserPasswd)}"/></td></tr>
  <tr><td>CustomerId</td><td><input type="text" name="vuserCustomerId" value="${fn:escapeXml(empty vuser.vuserCustomerId ? sessionScope.KEY_CURRENT_CUSTOMER_ID : vuser.vuserCustomerId)}"/></td></tr>
  <tr><td>Location</td><td><input type="text" name="vuserLocation" value="${fn:escapeXml(vuser.vuserLocation)}"/></td></tr>
  <tr><td>Name</td><td><input type="text" name="vuserName" value="${fn:escapeXml(vuser.vuserName)}"/></td></tr>
  <tr><td>Title</td><td><input type="text" name="vuserTitle" value="${fn:escapeXml(vuser.vuserTitle)}"/></td></tr>
  <tr><td>Desc</td><td><input type="text" name="vuserDesc" value="${fn:escapeXml(vuser.vuserDesc)}"/></td></tr>
  <tr><td>Phone</td><td><input type="text" name="vuserPhone" value="${fn:escapeXml(vuser.vuserPhone)}"/></td></tr>
  <tr><td>Cell</td><td><input type="text" name="vuserCell" value="${fn:escapeXml(vuser.vuserCell)}"/></td></tr>
  <tr><td>Fax</td><td><input type="text" name="vuserFax" value="${fn:escapeXml(vuser.vuserFax)}"/></td></tr>
  <tr><td>Email</td><td><input type="text" name="vuserEmail" value="${fn:escapeXml(vuser.vuserEmail)}"/></td></tr>
  <tr><td>Address</td><td><input type="text" name="vuserAddress" value="${fn:escapeXml(vuser.vuserAddress)}"/></td></tr>
  <tr><td>Address2</td><td><input type="text" name="vuserAddress2" value="${fn:escapeXml(vuser.vuserAddress2)}"/></td></tr>
  <tr><td>City</td><td><input type="text" name="vuserCity" value="${fn:escapeXml(vuser.vuserCity)}"/></td></tr>
  <tr><td>State</td><td><input type="text" name="vuserState" value="${fn:escapeXml(vuser.vuserState)}"/></td></tr>
  <tr><td>Zip</td><td><input type="text" name="vuserZip" value="${fn:escapeXml(vuser.vuserZip)}"/></td></tr>
  <tr><td>Status</td><td><input type="text" name="vuserStatus" value="${empty vuser.vuserStatus ? 'Active' : fn:escapeXml(vuser.vuserStatus)}"/></td></tr>
  <tr><td>DollarLimit</td><td><input type="text" name="vuserDollarLimit" value="${fn:escapeXml(vuser.vuserDollarLimit)}"/></td></tr>
  <tr><td>SupervisorUserId</td><td><input type="text" name="vuserSupervisorUserId" value="${fn:escapeXml(vuser.vuserSupervisorUserId)}"/></td></tr>
  <tr><td>CreateYyyymmddhhmmss</td><td><input type="text" name="vuserCreateYyyymmddhhmmss" value="${fn:escapeXml(vuser.vuserCreateYyyymmddhhmmss)}"/></td></tr>
  <tr><td>CreateUserId</td><td><input type="text" name="vuserCreateUserId" value="${fn:escapeXml(vuser.vuserCreateUserId)}"/></td></tr>
  <tr><td>UpdateYyyymmddhhmmss</td><td><input type="text" name="vuserUpdateYyyymmddhhmmss" value="${fn:escapeXml(vuser.vuserUpdateYyyymmddhhmmss)}"/></td></tr>
  <tr><td>UpdateUserId</td><td><input type="text" name="vuserUpdateUserId" value="${fn:escapeXml(vuser.vuserUpdateUserId)}"/></td></tr>
  <tr><td>UserDefField1</td><td><input type="text" name="vuserUserDefField1" value="${fn:escapeXml(vuser.vuserUserDefField1)}"/></td></tr>
  <tr><td>UserDefField2</td><td><input type="text" name="vuserUserDefField2" value="${fn:escapeXml(vuser.vuserUserDefField2)}"/></td></tr>
  <tr><td>UserDefField3</td><td><input type="text" name="vuserUserDefField3" value="${fn:escapeXml(vuser.vuserUserDefField3)}"/></td></tr>
  <tr><td>UserDefField4</td><td><input type="text" name="vuserUserDefField4" value="${fn:escapeXml(vuser.vuserUserDefField4)}"/></td></tr>
  <tr><td>UserDefField5</td><td><input type="text" name="vuserUserDefField5" value="${fn:escapeXml(vuser.vuserUserDefField5)}"/></td></tr>
  <tr><td>UserDefField6</td><td><input type="text" name="vuserUserDefField6" value="${fn:escapeXml(vuser.vuserUserDefField6)}"/></td></tr>
  <tr><td>UserDefField7</td><td><input type="text" name="vuserUserDefField7" value="${fn:escapeXml(vuser.vuserUserDefField7)}"/></td></tr>
  <tr><td>UserDefField8</td><td><input type="text" name="vuserUserDefField8" value="${fn:escapeXml(vuser.vuserUserDefField8)}"/></td></tr>
  <tr><td>UserDefField9</td><td><input type="text" name="vuserUserDefField9" value="${fn:escapeXml(vuser.vuserUserDefField9)}"/></td></tr>
  <tr><td>UserDefField10</td><td><input type="text" name="vuserUserDefField10" value="${fn:escapeXml(vuser.vuserUserDefField10)}"/></td></tr>
</table>
<button type="submit">Create</button>
</form>
<h2>Or load users from a CSV file</h2>
<form method="post" action="../upload/processUserMassUpload.htm" enctype="multipart/form-data">
  <input type="file" name="file"/> Delimiter <input name="delimeter" value=";" size="2"/>
  <label><input type="checkbox" name="updateExisting" value="true"/> update existing</label>
  <button type="submit">Upload</button>
</form>
</body></html>
