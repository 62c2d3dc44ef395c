<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Person</title></head>
<body>
<h1>Person <c:out value="${vlocationPojoParam.id_vlocation}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="searchSoldierPage.htm">Find another person</a></p>
<c:choose>
<c:when test="${empty vlocation}"><p class="error">No person <c:out value="${vlocationPojoParam.id_vlocation}"/> found.</p></c:when>
<c:otherwise>
<p><c:out value="${vlocation.vlocationDesc}"/> - mode <c:out value="${mode}"/> - next assigned post <c:out value="${vlocationPropertiesPojo.nextAssignedPost}"/>
 - <a href="issueWeaponPage.htm?id_vlocation=<c:out value='${vlocation.id.vlocation}'/>">Details</a></p>
<h2>Certifications</h2>
<ul><c:forEach var="cert" items="${vlocationPropertiesPojo.certificationTypes}"><li><c:out value="${cert.certificationType}"/> expires <c:out value="${cert.expires}"/></li></c:forEach></ul>
<h2>Assigned items</h2>
<table border="1"><tr><th>Seq</th><th>Id</th><th>Barcode</th><th>Location</th><th>Certified</th></tr>
<c:forEach var="r" items="${assignedWeapons}"><tr><td>${r.vrecordSeq}</td><td><c:out value="${r.vrecordId}"/></td><td><c:out value="${r.vrecordBarcode}"/></td><td><c:out value="${r.vrecordLocation}"/></td><td>${r.vrecordCreateUserId}</td></tr></c:forEach>
</table>
<h2>Issued items</h2>
<table border="1"><tr><th>Seq</th><th>Id</th><th>Barcode</th><th>RFID</th><th>Certified</th><th>Also assigned</th></tr>
<c:forEach var="r" items="${issuedWeapons}"><tr><td>${r.vrecordSeq}</td><td><c:out value="${r.vrecordId}"/></td><td><c:out value="${r.vrecordBarcode}"/></td><td><c:out value="${r.vrecordRfid}"/></td><td>${r.vrecordCreateUserId}</td><td>${r.vrecordUpdateUserId == 'true'}</td></tr></c:forEach>
</table>
<form method="get" action="commissionWeapons.htm">
  <input type="hidden" name="id_vlocation" value="<c:out value='${vlocation.id.vlocation}'/>"/>
  Post <input name="vlocationCreateUserId" value="<c:out value='${vlocationPropertiesPojo.nextAssignedPost}'/>"/>
  <select name="mode"><option value="ISSUE_WEAPON" ${mode == 'ISSUE_WEAPON' ? 'selected' : ''}>Issue</option><option value="RETURN_WEAPON" ${mode == 'RETURN_WEAPON' ? 'selected' : ''}>Return</option></select>
  <button type="submit">Scan the items</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
