<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Current alignment</title></head>
<body>
<h1>Current alignment</h1>
<p><a href="dynamicPage.htm?page=align">Print alignment</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<p>User <c:out value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/>, layout <c:out value="${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}"/>:
   X margin <span id="AlignX"><c:out value="${AlignX}"/></span>, Y margin <span id="AlignY"><c:out value="${AlignY}"/></span> <c:out value="${MEASUREMENT_UNIT}"/></p>
<p>Print position <span id="PRINT_POSITION"><c:out value="${sessionScope.PRINT_POSITION}"/></span>,
   draw die cuts <span id="DRAW_DIE_CUTS"><c:out value="${sessionScope.DRAW_DIE_CUTS}"/></span></p>
<c:if test="${not empty MEASUREMENT_UNIT_VALUES}">
<form method="post" action="submitAlignment.htm">
  <label>X margin <select name="alignXNewIndex"><c:forEach var="v" items="${MEASUREMENT_UNIT_VALUES}" varStatus="s"><option value="${s.index}">${v}</option></c:forEach></select></label>
  <label>Y margin <select name="alignYNewIndex"><c:forEach var="v" items="${MEASUREMENT_UNIT_VALUES}" varStatus="s"><option value="${s.index}">${v}</option></c:forEach></select></label>
  <c:out value="${MEASUREMENT_UNIT}"/> <button type="submit">Save the margins</button>
</form>
</c:if>
<form method="post" action="saveAlignAxis.htm">
  <label>Axis <select name="axis"><option>AlignX</option><option>AlignY</option></select></label>
  <label>Points <input type="number" name="value" required="required"/></label>
  <button type="submit">Save the axis</button>
</form>
<c:url var="saved" value="getAlignment.htm"><c:param name="customerId" value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/>
  <c:param name="printLayoutId" value="${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}"/><c:param name="userId" value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/></c:url>
<p><a href="<c:out value="${saved}"/>">Saved margins (JSON)</a></p>
<form method="post" action="savePrintPostion.htm">
  <label>Print position (first label) <input name="printPosition"/></label>
  <button type="submit">Save</button>
</form>
<form method="post" action="shouldDrawDieCuts.htm">
  <label>Draw the die cuts <select name="shouldDrawDieCuts"><option>true</option><option>false</option></select></label>
  <button type="submit">Save</button>
</form>
</body></html>
