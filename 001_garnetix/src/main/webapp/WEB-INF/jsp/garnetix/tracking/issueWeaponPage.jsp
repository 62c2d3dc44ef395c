<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Person details</title></head>
<body>
<h1><c:out value="${vlocation.id.vlocation}"/> - <c:out value="${vlocation.vlocationDesc}"/></h1>
<p><a href="soldierInfoPage.htm?id_vlocation=<c:out value='${vlocation.id.vlocation}'/>">Back</a></p>
<p>Do not arm: <c:out value="${vlocationProperties.doNotArm}"/>; ID expires <c:out value="${vlocationProperties.idExpiration}"/>; next post <c:out value="${vlocationProperties.nextAssignedPost}"/></p>
<h2>Certifications</h2>
<table border="1"><tr><th>Type</th><th>Exam</th><th>Expires</th></tr>
<c:forEach var="cert" items="${vlocationProperties.certificationTypes}"><tr><td><c:out value="${cert.certificationType}"/></td><td><c:out value="${cert.weaponCertificationExam}"/></td><td><c:out value="${cert.expires}"/></td></tr></c:forEach>
</table>
<h2>Required types</h2>
<ul><c:forEach var="t" items="${vlocationProperties.requiredTypes}"><li><c:out value="${t.requiredType}"/></li></c:forEach></ul>
</body></html>
