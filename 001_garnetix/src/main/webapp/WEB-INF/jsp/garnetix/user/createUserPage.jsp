<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - User</title></head>
<body>
<h1>${action == 'editUser' ? 'Edit user' : 'Create user'}</h1>
<p><a href="listAllPaginated.htm">Users</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<c:choose>
<c:when test="${empty formData}">
<%-- from user/createUserPage: the users of the customer and the way to the form --%>
<form method="post" action="getCreateUserPage.htm"><button type="submit">Create user with roles and layouts</button></form>
<table border="1"><tr><th>User id</th><th>Name</th><th>Status</th></tr>
<c:forEach items="${users}" var="u"><tr><td><c:out value="${u.vuserId}"/></td><td>${u.vuserName}</td><td>${u.vuserStatus}</td></tr></c:forEach>
</table>
</c:when>
<c:when test="${action == 'editUser' && empty dbUser}"><p class="error">No such user.</p></c:when>
<c:otherwise>
<form id="userForm" method="post" action="${action == 'editUser' ? 'editUserForJnlp.htm' : 'createUserForJnlp.htm'}">
<table>
  <tr><td>User id</td><td><c:choose><c:when test="${action == 'editUser'}">${fn:escapeXml(dbUser.vuserId)}<input type="hidden" name="vuserId" value="${fn:escapeXml(dbUser.vuserId)}"/></c:when>
    <c:otherwise><input name="vuserId" value=""/> <button type="button" onclick="checkAvailability()">Check availability</button> <span id="availability"></span></c:otherwise></c:choose></td></tr>
  <tr><td>Password</td><td><input type="password" name="vuserPasswd" value="${fn:escapeXml(dbUser.vuserPasswd)}"/></td></tr>
  <tr><td>Name</td><td><input name="vuserName" value="${fn:escapeXml(dbUser.vuserName)}"/></td></tr>
  <tr><td>Email</td><td><input name="vuserEmail" value="${fn:escapeXml(dbUser.vuserEmail)}"/></td></tr>
  <tr><td>Location</td><td><input name="vuserLocation" value="${fn:escapeXml(dbUser.vuserLocation)}"/></td></tr>
  <tr><td>${empty formData.sitePrompt ? 'Site' : formData.sitePrompt}</td><td><input name="vuserUserDefField2" value="${fn:escapeXml(dbUser.vuserUserDefField2)}"/></td></tr>
  <tr><td>Time zone</td><td><select name="vuserUserDefField5">
    <c:forEach items="${formData.dataTimeZone}" var="z"><option value="${z.value}" ${z.value == dbUser.vuserUserDefField5 ? 'selected' : ''}>${z.key}</option></c:forEach></select></td></tr>
  <tr><td>Date format</td><td><input name="vuserUserDefField7" value="${fn:escapeXml(dbUser.vuserUserDefField7)}"/></td></tr>
  <c:if test="${action == 'editUser'}">
  <tr><td>Status</td><td><select name="vuserStatus"><option ${dbUser.vuserStatus == 'Active' ? 'selected' : ''}>Active</option>
    <option ${dbUser.vuserStatus == 'Inactive' ? 'selected' : ''}>Inactive</option></select></td></tr>
  </c:if>
  <tr><td>Roles</td><td>
    <c:forEach items="${formData.dataRoles}" var="r"><label><input type="checkbox" name="roles" value="${r.value}"
      ${action == 'editUser' && fn:contains(dbRolesAsArray, r.value) ? 'checked' : ''}/> ${r.key}</label><br/></c:forEach></td></tr>
  <tr><td>Layouts</td><td><div id="layoutTree"></div></td></tr>
</table>
<c:if test="${action != 'editUser'}">
  <%-- the other user defined fields are stored as given --%>
  <input type="hidden" name="vuserUserDefField1" value=""/><input type="hidden" name="vuserUserDefField3" value=""/>
  <input type="hidden" name="vuserUserDefField4" value=""/><input type="hidden" name="vuserUserDefField6" value=""/>
  <input type="hidden" name="vuserUserDefField8" value=""/><input type="hidden" name="vuserUserDefField9" value=""/>
  <input type="hidden" name="vuserUserDefField10" value=""/>
</c:if>
<input type="hidden" id="permissions" name="${action == 'editUser' ? 'vuserUserDefField1' : 'vuserLayoutProperties'}" value="[]"/>
<button type="submit">${action == 'editUser' ? 'Save' : 'Create'}</button>
</form>
<pre id="result"></pre>
<script>
var userId = '${action == 'editUser' ? fn:escapeXml(dbUser.vuserId) : ''}';
// layouts and their create / update rights, as the server's tree
fetch('createAsyncTree.htm', {method: 'POST', credentials: 'same-origin', headers: {'Accept': 'application/json'},
    body: new URLSearchParams({vuserId: userId})})
  .then(function (r) { return r.json(); })
  .then(function (tree) {
    var div = document.getElementById('layoutTree');
    tree[0].children.forEach(function (layout) {
      var p = document.createElement('div');
      p.innerHTML = '<label><input type="checkbox"/> </label>';
      p.querySelector('input').checked = layout.checked;
      p.querySelector('input').node = layout;
      p.querySelector('label').appendChild(document.createTextNode(layout.text));
      (layout.children || []).forEach(function (right) {
        var l = document.createElement('label');
        l.innerHTML = ' <input type="checkbox"/> ';
        l.querySelector('input').checked = right.checked;
        l.querySelector('input').node = right;
        l.appendChild(document.createTextNode(right.text));
        p.appendChild(l);
      });
      div.appendChild(p);
    });
  });
// the checked nodes, a layout before its rights, go as JSON with the form
document.getElementById('userForm').onsubmit = function () {
  var checked = [];
  document.querySelectorAll('#layoutTree > div').forEach(function (p) {
    var boxes = p.querySelectorAll('input');
    if (!boxes[0].checked) return;
    for (var i = 0; i < boxes.length; i++) {
      if (boxes[i].checked) {
        var n = boxes[i].node, copy = {id: n.id, text: n.text, attributes: n.attributes};
        if (i == 0) copy.vuserLayoutSeq = n.vuserLayoutSeq;
        checked.push(copy);
      }
    }
  });
  document.getElementById('permissions').value = JSON.stringify(checked);
};
function checkAvailability() {
  fetch('checkAvailability.htm', {method: 'POST', credentials: 'same-origin', headers: {'Accept': 'application/json'},
      body: new URLSearchParams({vuserId: document.querySelector('input[name=vuserId]').value})})
    .then(function (r) { return r.json(); })
    .then(function (res) { document.getElementById('availability').textContent = res.message; });
}
</script>
</c:otherwise>
</c:choose>
</body></html>
