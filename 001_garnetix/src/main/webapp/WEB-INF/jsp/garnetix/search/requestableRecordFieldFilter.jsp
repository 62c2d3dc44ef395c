<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- search by the fields of one of the permitted layouts (printLayoutVariableFields: description -> layout properties) --%>
<html><head><title>Garnetix - Search by layout</title></head>
<body>
<h1>Search by layout</h1>
<p><a href="${pageContext.request.contextPath}/garnetix/record/listAllWithMenu.htm">Record grid</a>
  <c:if test="${siteEnabled}"> | ${sitePrompt}: ${KEY_CURRENT_LOGGED_IN_USER_SITE}</c:if></p>
<p>Layouts:
  <c:forEach items="${printLayoutVariableFields}" var="layout">
    <a href="?layout=${layout.value.vprintlayoutId}">${layout.key}</a>
  </c:forEach></p>
<c:forEach items="${printLayoutVariableFields}" var="layout">
  <c:if test="${param.layout == layout.value.vprintlayoutId or (empty param.layout and empty fieldInputs)}">
    <c:set var="fieldInputs" value="${layout.value.listOfVariableFields}"/>
    <c:set var="searchLayout" value="${layout.value.vprintlayoutId}"/>
    <c:set var="searchLayoutName" value="${layout.key}"/>
  </c:if>
</c:forEach>
<h2>${searchLayoutName}</h2>
<%@ include file="searchForm.jspf" %>
</body></html>
