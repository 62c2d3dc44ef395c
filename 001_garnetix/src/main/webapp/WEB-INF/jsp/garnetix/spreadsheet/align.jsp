<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Print alignment</title></head>
<body>
<h1>Print alignment</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<p>User <c:out value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/>, customer <c:out value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/>, layout <c:out value="${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}"/>:
   X margin <span id="AlignX"><c:out value="${AlignX}"/></span>, Y margin <span id="AlignY"><c:out value="${AlignY}"/></span> points</p>
<form method="post" action="currentAlignment.htm">
  <label>Unit <select name="unit"><option value="0">Inches</option><option value="1">Millimeters</option><option value="2">Points</option></select></label>
  <button type="submit">Change the alignment</button>
</form>
</body></html>
