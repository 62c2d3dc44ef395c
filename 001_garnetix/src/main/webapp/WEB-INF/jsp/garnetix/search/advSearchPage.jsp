<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Advanced search</title></head>
<body>
<h1>Advanced search (layout ${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID})</h1>
<p><a href="${pageContext.request.contextPath}/garnetix/record/listAllWithMenu.htm">Record grid</a></p>
<c:set var="fieldInputs" value="${printLayoutVariableFields}"/>
<c:set var="searchLayout" value="${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}"/>
<%@ include file="searchForm.jspf" %>
</body></html>
