<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Spreadsheet</title></head>
<body>
<h1>Spreadsheet - layout <c:out value="${vprintlayoutProperties.vprintlayoutId}"/></h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../spreadsheet/topMenu.htm">Upload a file (page)</a>
 - <a href="../tracking/csvUploadLab.htm">CSV upload lab</a> - Align X ${AlignX}, Y ${AlignY}</p>
<h2>Load rows</h2>
<form method="post" action="../tracking/uploadCsv.htm" enctype="multipart/form-data" target="result">
  <input type="file" name="file"/> <button type="submit">Upload CSV</button> (then "File rows")
</form>
<p>
  <button onclick="load(1)">File rows</button> <button onclick="load(0)">Sample file</button>
  <button onclick="load(5)">10 blank rows</button> <button onclick="load(2)">Number rows (Key-NN)</button>
  <button onclick="load(4)">Duplicates only</button> <button onclick="load(7)">Locations</button>
  Queue <input id="vqueueId" size="12"/> <button onclick="load(3)">Queue rows</button>
  <button onclick="blank()">Blank rows of the layout</button>
</p>
<table border="1" id="grid"><tr><th>source</th>
<c:forEach var="field" items="${listOfVariableFields}"><th><c:out value="${field.variableFieldName}"/></th></c:forEach>
<th>vrecordLocation</th><th>duplicateRow</th></tr></table>
<p>Total: <span id="total"></span></p>
<h2>Edit a row</h2>
<form id="row" onsubmit="return editRow()">
  source (Key-NN or Sample-NN: number the rows first) <input name="source" size="8"/>
  <c:forEach var="field" items="${listOfVariableFields}"><c:out value="${field.variableFieldName}"/> <input name="${field.variableFieldName}"/> </c:forEach>
  <button type="submit">Update row in session</button>
</form>
<form method="post" action="../tracking/deleteRowsFromSessionData.htm" target="result">
  Rows (sources) <input name="rows"/> <select name="mode"><option value="1">delete</option><option value="2">keep</option><option value="3">clear all</option></select>
  <button type="submit">Apply</button>
</form>
<h2>Add a row from the form (duplicate check)</h2>
<form method="post" action="../search/submitFormToSpreadsheet.htm" target="result">
  <c:forEach var="field" items="${listOfVariableFields}"><c:out value="${field.variableFieldName}"/> <input name="${field.variableFieldName}"/> </c:forEach>
  <button type="submit">Submit to spreadsheet</button>
</form>
<p><a href="#" onclick="return post('../tracking/getDuplicateKeys.htm','')">Duplicate keys</a>
 - <a href="#" onclick="return post('../tracking/getDuplicateMessage.htm','')">Duplicate counts of the last file</a></p>
<h2>Save</h2>
<p><button onclick="post('../search/saveInMassFromSession.htm','')">Save the session rows as records</button>
 <button onclick="post('../spreadsheet/statusCheck.htm','mode=1')">Progress</button></p>
<form method="post" action="../search/saveInMass.htm" target="result">
  Rows as JSON array <input name="jsonArray" size="60" placeholder='[{"field":"value"}]'/> <button type="submit">Save these rows</button>
</form>
<p>Result:</p>
<iframe name="result" id="result" width="100%" height="80"></iframe>
<pre id="out"></pre>
<script>
var columns = [<c:forEach var="field" items="${listOfVariableFields}">'<c:out value="${field.variableFieldName}"/>',</c:forEach>];
function post(url, body) {
  fetch(url, {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'Accept': 'application/json'}, body: body})
    .then(function (r) { return r.text(); }).then(function (t) { document.getElementById('out').textContent = t; });
  return false;
}
function show(t) {
  var grid = JSON.parse(t), table = document.getElementById('grid');
  while (table.rows.length > 1) table.deleteRow(1);
  (grid.rows || []).forEach(function (row) {
    var tr = table.insertRow(-1);
    ['source'].concat(columns).concat(['vrecordLocation', 'duplicateRow']).forEach(function (c) { tr.insertCell(-1).textContent = row[c] == null ? '' : row[c]; });
  });
  document.getElementById('total').textContent = grid.total;
}
function load(mode) {
  fetch('../tracking/sampleData.htm', {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded', 'Accept': 'application/json'},
    body: 'page=1&rows=100&mode=' + mode + '&vqueueId=' + encodeURIComponent(document.getElementById('vqueueId').value)})
    .then(function (r) { return r.text(); }).then(show);
}
function blank() {
  fetch('../tracking/getBlankRows.htm', {method: 'POST', headers: {'Accept': 'application/json'}}).then(function (r) { return r.text(); }).then(show);
}
function editRow() {
  var row = {};
  Array.prototype.forEach.call(document.getElementById('row').elements, function (e) { if (e.name) row[e.name] = e.value; });
  post('../tracking/updateSessionWithDataGrid.htm', 'row=' + encodeURIComponent(JSON.stringify(row)));
  return false;
}
</script>
</body></html>
