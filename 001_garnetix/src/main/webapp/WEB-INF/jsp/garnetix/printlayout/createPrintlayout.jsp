<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Create print layout</title></head>
<body>
<h1>Create print layout</h1>
<form method="post" action="createVprintlayout.htm">
  <p><label>Id <input name="vprintlayoutId" value="${vprintlayout.vprintlayoutId}"/></label></p>
  <p><label>Description <input name="vprintlayoutDesc" value="${vprintlayout.vprintlayoutDesc}"/></label></p>
  <p><label>Customer <input name="vprintlayoutCustomerId" value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/></label></p>
  <p><label>Project <input name="vprintlayoutProjectId" value="${sessionScope.KEY_CURRENT_PROJECT_ID}"/></label></p>
  <p><label>Location <input name="vprintlayoutLocation" value="${vprintlayout.vprintlayoutLocation}"/></label></p>
  <p><label>Status <input name="vprintlayoutStatus" value="Active"/></label></p>
  <p><label>Request queue <input name="vprintlayoutAttribute2" value="${vprintlayout.vprintlayoutAttribute2}"/></label></p>
  <p><label>Last sequential number <input name="vprintlayoutLastSequentialNumber" value="${vprintlayout.vprintlayoutLastSequentialNumber}"/></label></p>
  <p><label>Properties (key=value lines)<br/><textarea name="vprintlayoutProperties" rows="15" cols="80"></textarea></label></p>
  <button type="submit">Create</button>
</form>
<p><a href="listAll.htm">Print layouts</a></p>
</body></html>
