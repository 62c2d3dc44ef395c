<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - CSV data</title></head>
<body>
<h1>Rows of <c:out value="${sessionScope.UploadedFileName}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../spreadsheet/blankSheet.htm">Spreadsheet</a></p>
<c:if test="${not empty warning}"><p><c:out value="${warning}"/></p></c:if>
<table border="1" id="grid"><tr>
<c:forEach var="field" items="${listOfVariableFields}"><th><c:out value="${field.variableFieldName}"/></th></c:forEach>
<th>duplicateRow</th></tr></table>
<p id="counts"></p>
<script>
var columns = [<c:forEach var="field" items="${listOfVariableFields}">'<c:out value="${field.variableFieldName}"/>',</c:forEach>'duplicateRow'];
fetch('getCsvFilePart.htm', {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'Accept': 'application/json'},
  body: 'mode=0&fileName=' + encodeURIComponent('<c:out value="${sessionScope.UploadedFileName}"/>')})
  .then(function (r) { return r.json(); }).then(function (grid) {
    var table = document.getElementById('grid');
    grid.rows.forEach(function (row) { var tr = table.insertRow(-1); columns.forEach(function (c) { tr.insertCell(-1).textContent = row[c] || ''; }); });
    return fetch('getDuplicateMessage.htm', {method: 'POST', headers: {'Accept': 'application/json'}});
  }).then(function (r) { return r.json(); }).then(function (m) { document.getElementById('counts').textContent = m.message + ' ' + m.userDefField; });
</script>
</body></html>
