<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Edit print layout</title></head>
<body>
<h1>Print layout ${vprintlayout.vprintlayoutId}</h1>
<form method="post" action="saveVprintlayout.htm">
  <input type="hidden" name="vprintlayoutId" value="${vprintlayout.vprintlayoutId}"/>
  <p><label>Description <input name="vprintlayoutDesc" value="<c:out value='${vprintlayout.vprintlayoutDesc}'/>"/></label></p>
  <p><label>Customer <input name="vprintlayoutCustomerId" value="${vprintlayout.vprintlayoutCustomerId}"/></label></p>
  <p><label>Project <input name="vprintlayoutProjectId" value="${vprintlayout.vprintlayoutProjectId}"/></label></p>
  <p><label>Location <input name="vprintlayoutLocation" value="${vprintlayout.vprintlayoutLocation}"/></label></p>
  <p><label>Status <input name="vprintlayoutStatus" value="${vprintlayout.vprintlayoutStatus}"/></label></p>
  <p><label>Request queue <input name="vprintlayoutAttribute2" value="<c:out value='${vprintlayout.vprintlayoutAttribute2}'/>"/></label></p>
  <p><label>Last sequential number <input name="vprintlayoutLastSequentialNumber" value="${vprintlayout.vprintlayoutLastSequentialNumber}"/></label></p>
  <c:forEach var="name" items="${['vprintlayoutCreateYyyymmddhhmmss','vprintlayoutCreateUserId','vprintlayoutAttribute1','vprintlayoutAttribute3','vprintlayoutAttribute4','vprintlayoutAttribute5','vprintlayoutAttribute6','vprintlayoutAttribute7','vprintlayoutAttribute8','vprintlayoutAttribute9','vprintlayoutAttribute10','vprintlayoutUserDefField1','vprintlayoutUserDefField2','vprintlayoutUserDefField3','vprintlayoutUserDefField4']}">
    <input type="hidden" name="${name}" value="<c:out value='${vprintlayout[name]}'/>"/>
  </c:forEach>
  <p><label>Properties (key=value lines)<br/><textarea name="vprintlayoutProperties" rows="20" cols="80"><c:out value="${vprintlayout.vprintlayoutProperties}"/></textarea></label></p>
  <button type="submit">Save layout</button>
</form>
<h2>Properties only</h2>
<form method="post" action="saveVprintlayoutPropertiesOnly.htm">
  <input type="hidden" name="vprintlayoutId" value="${vprintlayout.vprintlayoutId}"/>
  <textarea name="vprintlayoutProperties" rows="20" cols="80"><c:out value="${vprintlayout.vprintlayoutProperties}"/></textarea><br/>
  <button type="submit">Save properties</button>
</form>
<h2>Variable fields</h2>
<table border="1">
  <tr><th>Index</th><th>Name</th><th>Prompt</th><th>Key</th><th>Source</th><th>Input format</th></tr>
  <c:forEach var="v" items="${vprintlayoutProperties.listOfVariableFields}">
    <tr><td>${v.variableIndex}</td><td>${v.variableFieldName}</td><td>${v.variableFieldPrompt}</td>
      <td>${v.variableFieldKey}</td><td>${v.variableFieldSource}</td><td>${v.variableFieldInputFormat}</td></tr>
  </c:forEach>
</table>
<p><a href="getVariableFieldAsCsv.htm?vprintlayoutId=${vprintlayout.vprintlayoutId}">Variable fields as CSV</a>
 - <a href="ajaxUploadPage.htm">Variable fields from CSV</a></p>
<form method="post" action="getForPropertyGrid.htm"><input type="hidden" name="vprintlayoutId" value="${vprintlayout.vprintlayoutId}"/><button type="submit">Property grid (JSON)</button></form>
<p><a href="listAll.htm">Print layouts</a></p>
</body></html>
