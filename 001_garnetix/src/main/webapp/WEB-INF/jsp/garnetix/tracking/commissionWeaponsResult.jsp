<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Result</title></head>
<body>
<h1><c:out value="${mode}"/></h1>
<p><a href="searchSoldierPage.htm">Issue and return</a>
<c:if test="${not empty vlocationPojo}"> - <a href="soldierInfoPage.htm?id_vlocation=<c:out value='${vlocationPojo.id_vlocation}'/>">Person <c:out value="${vlocationPojo.id_vlocation}"/></a></c:if></p>
<c:if test="${not empty vlocationSoldier}"><p><c:out value="${vlocationSoldier.id.vlocation}"/> - <c:out value="${vlocationSoldier.vlocationDesc}"/></p></c:if>
<c:if test="${not empty missingItemsList}"><h2>Missing items</h2>
<ul><c:forEach var="t" items="${missingItemsList}"><li><c:out value="${t.requiredType}"/></li></c:forEach></ul></c:if>
<c:if test="${not empty serverMessage}"><p>${serverMessage}</p></c:if>
</body></html>
