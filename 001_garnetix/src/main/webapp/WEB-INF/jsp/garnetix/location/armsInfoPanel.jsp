<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Arms info</title></head>
<body>
<h1>Arms info <c:out value="${vlocationParam.id_vlocation}"/> <c:out value="${vlocation.vlocationDesc}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAllPaginated.htm">Locations</a></p>
<form method="post" action="${action eq 'edit' ? 'editVlocationProperties.htm' : 'createVlocationForJnlp.htm'}">
  <input type="hidden" name="vlocationType" value="<c:out value="${vlocationParam.vlocationType}"/>"/>
  <c:choose>
    <c:when test="${action eq 'edit'}"><input type="hidden" name="id_vlocation" value="<c:out value="${vlocationParam.id_vlocation}"/>"/></c:when>
    <c:otherwise>Location <input name="id_vlocation" value="<c:out value="${vlocationParam.id_vlocation}"/>"/>
      Description <input name="vlocationDesc" value="<c:out value="${vlocationParam.vlocationDesc}"/>"/></c:otherwise>
  </c:choose>
  <c:if test="${vlocationParam.vlocationType eq projectProperties.PostLocationType and action eq 'edit'}">
    <h2>Required items</h2>
    <table>
      <c:forEach var="req" items="${armsAirmanInfo.requiredTypes}" varStatus="s">
        <tr><td><input name="RequiredType${s.count}" value="<c:out value="${req.requiredType}"/>"/></td></tr>
      </c:forEach>
    </table>
  </c:if>
  <c:if test="${not (vlocationParam.vlocationType eq projectProperties.PostLocationType and action eq 'edit')}">
    <table>
      <tr><td>Do not arm</td><td><input name="doNotArm" value="<c:out value="${armsAirmanInfo.doNotArm}"/>"/></td></tr>
      <tr><td>Id expiration</td><td><input name="idExpiration" value="<c:out value="${armsAirmanInfo.idExpiration}"/>"/></td></tr>
      <tr><td>Next assigned post</td><td><input name="nextAssignedPost" value="<c:out value="${armsAirmanInfo.nextAssignedPost}"/>"/></td></tr>
    </table>
    <h2>Certifications</h2>
    <table>
      <tr><th>Certification</th><th>Expiration</th><th>Exam</th></tr>
      <c:forEach var="cert" items="${armsAirmanInfo.certificationTypes}" varStatus="s">
        <tr><td><input name="CertificationType${s.count}" value="<c:out value="${fn:trim(cert.certificationType)}"/>"/></td>
          <td><input name="CertificationExpiration${s.count}" value="<c:out value="${cert.expires}"/>"/></td>
          <td><input name="WeaponCertificationExam${s.count}" value="<c:out value="${cert.weaponCertificationExam}"/>"/></td></tr>
      </c:forEach>
    </table>
  </c:if>
  <button type="submit">Save</button>
</form>
<c:if test="${not empty assignedItem}">
<h2>Assigned items</h2>
<table border="1">
  <c:forEach var="r" items="${assignedItem}"><tr><td><c:out value="${r.vrecordId}"/></td><td><c:out value="${r.vrecordBarcode}"/></td><td><c:out value="${r.vrecordDesc}"/></td></tr></c:forEach>
</table>
</c:if>
</body></html>
