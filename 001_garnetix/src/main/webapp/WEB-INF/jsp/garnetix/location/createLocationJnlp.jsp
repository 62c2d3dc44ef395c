<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Location</title></head>
<body>
<h1><c:out value="${action eq 'edit' ? 'Edit' : 'New'}"/> location <c:out value="${vlocation.id.vlocation}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAllPaginated.htm">Locations</a></p>
<c:set var="l" value="${action eq 'edit' ? vlocation : formPojo}"/>
<form method="post" action="${action eq 'edit' ? 'editVlocationForJnlp.htm' : 'createVlocationForJnlp.htm'}">
  <table>
    <c:choose>
      <c:when test="${action eq 'edit'}">
        <input type="hidden" name="id_vlocationCustomerId" value="<c:out value="${vlocation.id.vlocationCustomerId}"/>"/>
        <input type="hidden" name="id_vlocation" value="<c:out value="${vlocation.id.vlocation}"/>"/>
      </c:when>
      <c:otherwise>
        <tr><td>Location</td><td><input name="id_vlocation" value="<c:out value="${formPojo.id_vlocation}"/>"/> <c:out value="${formData.barcodeSample}"/></td></tr>
      </c:otherwise>
    </c:choose>
    <tr><td>Description</td><td><input name="vlocationDesc" value="<c:out value="${l.vlocationDesc}"/>"/></td></tr>
    <tr><td>Type</td><td>
      <c:choose>
        <c:when test="${not empty formData.dataLocationType}"><select name="vlocationType">
          <c:forEach var="t" items="${formData.dataLocationType}"><option value="<c:out value="${t.key}"/>" ${t.key eq l.vlocationType ? 'selected' : ''}><c:out value="${t.value}"/></option></c:forEach>
        </select></c:when>
        <c:otherwise><input name="vlocationType" value="<c:out value="${l.vlocationType}"/>"/></c:otherwise>
      </c:choose></td></tr>
    <tr><td>RFID</td><td><input name="vlocationUserDefField2" value="<c:out value="${l.vlocationUserDefField2}"/>"/></td></tr>
    <tr><td><c:out value="${empty formData.teamPrompt ? 'Team' : formData.teamPrompt}"/></td><td><input name="vlocationUserDefField1" value="<c:out value="${l.vlocationUserDefField1}"/>"/></td></tr>
    <tr><td><c:out value="${empty formData.sitePrompt ? 'Site' : formData.sitePrompt}"/></td><td><input name="vlocationUserDefField3" value="<c:out value="${empty l.vlocationUserDefField3 ? KEY_CURRENT_LOGGED_IN_USER_SITE : l.vlocationUserDefField3}"/>"/></td></tr>
  </table>
  <h2>Person (<c:out value="${projectProperties.PersonObjectName}"/>)</h2>
  <table>
    <tr><td>Do not arm</td><td><input name="doNotArm" value="<c:out value="${armsAirmanInfo.doNotArm}"/>"/></td></tr>
    <tr><td>Id expiration</td><td><input name="idExpiration" value="<c:out value="${armsAirmanInfo.idExpiration}"/>"/></td></tr>
    <tr><td>Next assigned post</td><td><input name="nextAssignedPost" value="<c:out value="${armsAirmanInfo.nextAssignedPost}"/>"/></td></tr>
  </table>
  <table>
    <tr><th>Certification</th><th>Expiration</th><th>Exam</th></tr>
    <c:forEach var="cert" items="${armsAirmanInfo.certificationTypes}" varStatus="s">
      <tr><td><input name="CertificationType${s.count}" value="<c:out value="${cert.certificationType}"/>"/></td>
        <td><input name="CertificationExpiration${s.count}" value="<c:out value="${cert.expires}"/>"/></td>
        <td><input name="WeaponCertificationExam${s.count}" value="<c:out value="${cert.weaponCertificationExam}"/>"/></td></tr>
      <c:set var="certs" value="${s.count}"/>
    </c:forEach>
    <c:forEach begin="${certs + 1}" end="${certs + 3}" var="i">
      <tr><td><input name="CertificationType${i}"/></td><td><input name="CertificationExpiration${i}"/></td><td><input name="WeaponCertificationExam${i}"/></td></tr>
    </c:forEach>
  </table>
  <h2>Post (<c:out value="${projectProperties.PostObjectName}"/>): required items</h2>
  <table>
    <c:forEach var="req" items="${armsAirmanInfo.requiredTypes}" varStatus="s">
      <tr><td><input name="RequiredType${s.count}" value="<c:out value="${req.requiredType}"/>"/></td></tr>
      <c:set var="reqs" value="${s.count}"/>
    </c:forEach>
    <c:forEach begin="${reqs + 1}" end="${reqs + 3}" var="i"><tr><td><input name="RequiredType${i}"/></td></tr></c:forEach>
  </table>
  <button type="submit">Save</button>
</form>
</body></html>
