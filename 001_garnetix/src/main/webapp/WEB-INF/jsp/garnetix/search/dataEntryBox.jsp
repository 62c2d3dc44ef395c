<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- box data entry: a new box of the current layout (search/createBoxForm) or a spreadsheet row --%>
<c:set var="ctx" value="${pageContext.request.contextPath}/garnetix"/>
<html><head><title>Garnetix - Box</title></head>
<body>
<h1>${action}: layout ${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}</h1>
<form method="post" action="${ctx}/search/${action == 'editForSpreadSheet' ? 'submitFormToSpreadsheet' : 'createBoxForm'}.htm">
  <input type="hidden" name="vprintlayoutId" value="${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}"/>
  <%@ include file="variableFields.jspf" %>
  <button type="submit">Save</button>
</form>
</body></html>
