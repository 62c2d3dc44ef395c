<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Create user layout</title></head>
<body>
<h1>Give a user a layout</h1>
<p><a href="listAll.htm">User layouts</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<form method="post" action="createUserlayoutForJsp.htm">
<table>
  <tr><td>User</td><td><input name="vuserlayoutUserId" value="${fn:escapeXml(vuserlayoutId.vuserlayoutUserId)}"/></td></tr>
  <tr><td>Layout</td><td><input name="vuserlayoutPrintlayoutId" value="${fn:escapeXml(empty vuserlayoutId.vuserlayoutPrintlayoutId ? sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID : vuserlayoutId.vuserlayoutPrintlayoutId)}"/></td></tr>
  <tr><td>AssignedSeq</td><td><input name="vuserlayoutAssignedSeq" value="${fn:escapeXml(vuserlayout.vuserlayoutAssignedSeq)}"/></td></tr>
  <tr><td>XAdj</td><td><input name="vuserlayoutXAdj" value="${fn:escapeXml(vuserlayout.vuserlayoutXAdj)}"/></td></tr>
  <tr><td>YAdj</td><td><input name="vuserlayoutYAdj" value="${fn:escapeXml(vuserlayout.vuserlayoutYAdj)}"/></td></tr>
  <tr><td>CreateYyyymmddhhmmss</td><td><input name="vuserlayoutCreateYyyymmddhhmmss" value="${fn:escapeXml(vuserlayout.vuserlayoutCreateYyyymmddhhmmss)}"/></td></tr>
  <tr><td>CreateUserId</td><td><input name="vuserlayoutCreateUserId" value="${fn:escapeXml(vuserlayout.vuserlayoutCreateUserId)}"/></td></tr>
  <tr><td>Can create (Y/N)</td><td><input name="vuserlayoutUserDefField1" value="${fn:escapeXml(vuserlayout.vuserlayoutUserDefField1)}"/></td></tr>
  <tr><td>Can update (Y/N)</td><td><input name="vuserlayoutUserDefField2" value="${fn:escapeXml(vuserlayout.vuserlayoutUserDefField2)}"/></td></tr>
  <tr><td>Status (Active/Inactive)</td><td><input name="vuserlayoutUserDefField3" value="${fn:escapeXml(vuserlayout.vuserlayoutUserDefField3)}"/></td></tr>
  <tr><td>UserDefField4</td><td><input name="vuserlayoutUserDefField4" value="${fn:escapeXml(vuserlayout.vuserlayoutUserDefField4)}"/></td></tr>
</table>
  <input type="hidden" name="vuserlayoutUpdateYyyymmddhhmmss" value=""/><input type="hidden" name="vuserlayoutUpdateUserId" value=""/>
<button type="submit">Create</button>
</form>
</body></html>
