<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}/garnetix"/>
<html><head><title>Garnetix - Records</title></head>
<body>
<h1>Records</h1>
<p><a href="${ctx}/common/single-page-layout.htm">Home</a> |
  <a href="${ctx}/search/eFormPage.htm">New record</a> |
  <a href="${ctx}/search/dataEntryBox.htm">New box</a> |
  <a href="${ctx}/search/getAdvSearchPage.htm">Advanced search</a> |
  <a href="${ctx}/search/recordFieldFilter.htm">Field search</a> |
  <a href="${ctx}/search/requestRecordFieldFilter.htm">Search by layout</a> |
  <a href="${ctx}/record/listAll.htm">All records of the customer</a> |
  <a href="${ctx}/record/listAllStandalone.htm">Standalone list</a> |
  <a href="${ctx}/record/listbyCustAndAjaxPage.htm">Server side pages</a> |
  <a href="${ctx}/search/getRecordSearchPage.htm">Record search</a>
  <c:if test="${not empty sessionScope.TEMP_RECORD}">| <a href="${ctx}/record/downloadSearchResultData.htm">Export the spreadsheet rows (CSV)</a></c:if>
  <form method="post" action="${ctx}/record/filterParams.htm" style="display:inline"><button type="submit">Filter</button></form></p>

<form method="post" action="${ctx}/search/findByAnything.htm">
  Find by anything (id, barcode, RFID, field value, location): <input name="vrecordId"/> <button type="submit">Find</button>
</form>

<form id="lookup">
  Look up by RFID, barcode or id (3 characters or more): <input name="q"/> <button type="submit">Look up</button>
</form>
<form id="rfidCheck">
  Is this RFID free? <input name="rfid"/> <button type="submit">Check</button> <span id="rfidResult"></span>
</form>

<form id="grid">
  Column <select name="searchableColumn"><option value="">(all)</option><option>vrecordId</option><option>vrecordBarcode</option>
    <option>vrecordRfid</option><option>vrecordFormId</option><option>vrecordStatus</option><option>vrecordLocation</option></select>
  contains <input name="text"/>
  sort by <select name="sort"><option value="">(none)</option><option>vrecordUpdateYyyymmddhhmmss</option><option>vrecordId</option><option>vrecordBarcode</option></select>
  <select name="order"><option>desc</option><option>asc</option></select>
  page <input name="page" value="1" size="3"/> rows <input name="rows" value="20" size="3"/>
  <input type="hidden" name="mode" value="${empty queueName ? 0 : 2}"/><input type="hidden" name="queueName" value="${queueName}"/>
  <button type="submit">Show</button>
</form>
<p id="total"></p>
<table border="1" id="records"></table>

<script>
var ctx = '${ctx}';
function post(url, form) {
  return fetch(url, {method: 'POST', credentials: 'same-origin', headers: {'Accept': 'application/json'},
    body: new URLSearchParams(new FormData(form))}).then(function (r) { return r.json(); });
}
function cell(text) { var td = document.createElement('td'); td.textContent = text == null ? '' : text; return td; }
function show(rows) {
  var table = document.getElementById('records');
  table.innerHTML = '<tr><th>Seq</th><th>Id</th><th>Barcode</th><th>RFID</th><th>Layout</th><th>Status</th><th>Location</th><th>Updated</th><th></th></tr>';
  rows.forEach(function (r) {
    var tr = document.createElement('tr');
    [r.vrecordSeq, r.vrecordUserDefField2 || r.vrecordId, r.vrecordBarcode, r.vrecordRfid, r.vrecordFormId, r.vrecordStatus,
      r.vrecordLocation, r.vrecordUpdateYyyymmddhhmmss].forEach(function (v) { tr.appendChild(cell(v)); });
    var links = document.createElement('td');
    links.innerHTML = '<a href="' + ctx + '/record/findByVrecordIdForJsp.htm?vrecordId=' + r.vrecordSeq + '">View</a> '
      + '<a href="' + ctx + '/search/editEformPage.htm?vrecordSeq=' + r.vrecordSeq + '">Edit</a> '
      + '<a href="' + ctx + '/record/findByVrecordIdForDataGrid.htm?vrecordId=' + r.vrecordSeq + '">Detail</a> '
      + '<a href="' + ctx + '/record/findByVrecordIdForTooltip.htm?vrecordSequence=' + r.vrecordSeq + '">Tooltip</a>';
    tr.appendChild(links);
    table.appendChild(tr);
  });
}
document.getElementById('grid').onsubmit = function (e) {
  e.preventDefault();
  post(ctx + '/record/listAllWithCustom.htm', this).then(function (grid) {
    document.getElementById('total').textContent = grid.total + ' records';
    show(grid.rows);
  });
};
document.getElementById('lookup').onsubmit = function (e) {
  e.preventDefault();
  post(ctx + '/record/listAllWithRfidOrBarCodeOrIdFieldChar3.htm', this).then(function (rows) {
    document.getElementById('total').textContent = rows.length + ' records found';
    show(rows);
  });
};
document.getElementById('rfidCheck').onsubmit = function (e) {
  e.preventDefault();
  post(ctx + '/record/checkDuplicateRfid.htm', this).then(function (res) {
    document.getElementById('rfidResult').innerHTML = res.message;
  });
};
document.getElementById('grid').onsubmit(new Event('submit'));
</script>
</body></html>
