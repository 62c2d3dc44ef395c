<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - User layouts</title></head>
<body>
<h1>User layouts (who may use which form)</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">All</a> - <a href="listAllByUserIdOnly.htm">Mine</a>
 - <a href="listAllByPrintlayoutIdOnly.htm">Of the current layout</a> - <a href="ajaxUploadPage.htm">Upload CSV</a></p>
<form method="get" action="listAllByUserId.htm">User <input name="userId" value="${fn:escapeXml(param.userId)}"/> <button type="submit">Show</button></form>
<form method="get" action="listAllByPrintlayoutId.htm">Layout <input name="listAllByPrintlayoutId" value="${fn:escapeXml(param.listAllByPrintlayoutId)}"/> <button type="submit">Show</button></form>
<form method="post" action="getCreateUserlayoutForJspPage.htm">User <input name="vuserlayoutUserId"/> Layout <input name="vuserlayoutPrintlayoutId"/>
 <button type="submit">Give a user a layout</button></form>
<table border="1">
<tr><th>User</th><th>Layout</th><th>Seq</th><th>X adj</th><th>Y adj</th><th>Can create</th><th>Can update</th><th>Status</th><th>Updated</th></tr>
<c:forEach items="${userlayouts}" var="l">
<c:url var="edit" value="editUserlayout.htm"><c:param name="vuserlayoutUserId" value="${l.id.vuserlayoutUserId}"/>
<c:param name="vuserlayoutPrintlayoutId" value="${l.id.vuserlayoutPrintlayoutId}"/></c:url>
<tr><td><a href="${fn:escapeXml(edit)}">${fn:escapeXml(l.id.vuserlayoutUserId)}</a></td>
<td>${fn:escapeXml(l.id.vuserlayoutPrintlayoutId)}</td><td>${l.vuserlayoutAssignedSeq}</td><td>${l.vuserlayoutXAdj}</td><td>${l.vuserlayoutYAdj}</td>
<td>${fn:escapeXml(l.vuserlayoutUserDefField1)}</td><td>${fn:escapeXml(l.vuserlayoutUserDefField2)}</td><td>${fn:escapeXml(l.vuserlayoutUserDefField3)}</td>
<td>${fn:escapeXml(l.vuserlayoutUpdateYyyymmddhhmmss)} ${fn:escapeXml(l.vuserlayoutUpdateUserId)}</td></tr>
</c:forEach>
</table>
</body></html>
