<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Arms permission</title></head>
<body>
<h1>Arms permission of <c:out value="${vlocation.id.vlocation}"/> <c:out value="${vlocation.vlocationDesc}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAllPaginated.htm">Locations</a></p>
<p>Type <c:out value="${vlocation.vlocationType}"/>, do not arm <c:out value="${locationProperties.doNotArm}"/>,
 id expiration <c:out value="${locationProperties.idExpiration}"/> (current: <c:out value="${locationProperties.isCurrent}"/>),
 next assigned post <c:out value="${locationProperties.nextAssignedPost}"/></p>
<h2>Certifications</h2>
<table border="1" id="certifications">
  <tr><th>Certification</th><th>Expires</th><th>Exam</th><th>Current</th></tr>
  <c:forEach var="cert" items="${locationProperties.certificationTypes}">
    <tr><td><c:out value="${cert.certificationType}"/></td><td><c:out value="${cert.expires}"/></td><td><c:out value="${cert.weaponCertificationExam}"/></td><td><c:out value="${cert.isCurrent}"/></td></tr>
  </c:forEach>
</table>
<h2>Required items</h2>
<table border="1" id="required">
  <c:forEach var="req" items="${locationProperties.requiredTypes}"><tr><td><c:out value="${req.requiredType}"/></td></tr></c:forEach>
</table>
<h2>Assigned items</h2>
<table border="1" id="assigned">
  <tr><th>Seq</th><th>Id</th><th>Barcode</th><th>Description</th><th>Status</th><th></th></tr>
  <c:forEach var="r" items="${assignedItem}">
    <tr><td><c:out value="${r.vrecordSeq}"/></td><td><c:out value="${r.vrecordId}"/></td><td><c:out value="${r.vrecordBarcode}"/></td><td><c:out value="${r.vrecordDesc}"/></td><td><c:out value="${r.vrecordStatus}"/></td>
      <td><form method="post" action="../labelDesign/viewLabelDesignWithForms.htm"><input type="hidden" name="vrecordSeq" value="${r.vrecordSeq}"/><input type="hidden" name="vrecordFormId" value="<c:out value="${r.vrecordFormId}"/>"/><button type="submit">Labels</button></form></td></tr>
  </c:forEach>
</table>
<h2>Certification exams per weapon</h2>
<ul id="exams"></ul>
<form method="post" action="armsInfoPanel.htm">
  <input type="hidden" name="id_vlocation" value="<c:out value="${vlocation.id.vlocation}"/>"/>
  <input type="hidden" name="vlocationType" value="<c:out value="${vlocation.vlocationType}"/>"/>
  <input type="hidden" name="action" value="edit"/>
  <button type="submit">Edit arms info</button>
</form>
<script>
fetch('getCertificationExamsPerWeapon.htm', {method: 'POST'}).then(function (r) { return r.json(); }).then(function (exams) {
  exams.forEach(function (e) {
    var li = document.createElement('li');
    li.textContent = e.weaponCertificationExam + ' ' + (e.weaponCertificationExamDescription || '');
    document.getElementById('exams').appendChild(li);
  });
});
</script>
</body></html>
