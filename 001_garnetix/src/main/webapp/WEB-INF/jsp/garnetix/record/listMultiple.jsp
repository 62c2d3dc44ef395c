<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Search results</title></head>
<body>
<h1>Search results</h1>
<p><a href="${pageContext.request.contextPath}/garnetix/record/listAllWithMenu.htm">Record grid</a></p>
<c:if test="${empty recordList and empty locationList}"><p>Nothing found for "${param.vrecordId}".</p></c:if>
<c:if test="${not empty recordList}">
  <h2>Records</h2>
  <c:set var="rows" value="${recordList}"/>
  <%@ include file="recordRows.jspf" %>
</c:if>
<c:if test="${not empty locationList}">
  <h2>Locations</h2>
  <table border="1">
    <tr><th>Location</th><th>Description</th><th>Status</th></tr>
    <c:forEach items="${locationList}" var="l">
      <tr><td><c:out value="${l.id.vlocation}"/></td><td>${l.vlocationDesc}</td><td><c:out value="${l.vlocationStatus}"/></td></tr>
    </c:forEach>
  </table>
</c:if>
</body></html>
