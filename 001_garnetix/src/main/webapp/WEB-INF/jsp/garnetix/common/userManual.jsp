<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - User manual</title></head>
<body>
<h1>User manual</h1>
<p><a href="single-page-layout.htm">Home</a> - <a href="help.htm">Help</a></p>
<c:if test="${empty userManualList}"><p>The customer has no manual pages (customer properties HelpMenuName1, HelpMenuValue1, ...).</p></c:if>
<ul>
<c:forEach var="entry" items="${userManualList}"><c:forEach var="page" items="${entry}">
  <li><a href="<c:out value="${page.value}"/>"><c:out value="${page.key}"/></a></li>
</c:forEach></c:forEach>
</ul>
</body></html>
