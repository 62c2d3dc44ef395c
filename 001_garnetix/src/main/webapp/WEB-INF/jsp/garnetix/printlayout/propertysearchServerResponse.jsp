<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Property search result</title></head>
<body>
<h1>Property search result</h1>
<c:if test="${empty sessionScope.searchResult}"><p>Nothing found.</p></c:if>
<c:forEach var="group" items="${sessionScope.searchResult}">
  <h2>${group.key}</h2>
  <table border="1"><tr><th>Property</th><th>Value</th></tr>
    <c:forEach var="property" items="${group.value}"><tr><td><c:out value="${property.key}"/></td><td><c:out value="${property.value}"/></td></tr></c:forEach>
  </table>
</c:forEach>
<form method="post" action="searchPropertyPage.htm"><button type="submit">New search</button></form>
</body></html>
