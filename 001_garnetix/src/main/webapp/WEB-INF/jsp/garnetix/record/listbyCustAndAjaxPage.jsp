<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the records of the selected customer and project, a page at a time from record/listbyCustAndAjax (datatables parameters) --%>
<c:set var="ctx" value="${pageContext.request.contextPath}/garnetix"/>
<html><head><title>Garnetix - Records</title></head>
<body>
<h1>Records of <c:out value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/> / <c:out value="${sessionScope.KEY_CURRENT_PROJECT_ID}"/></h1>
<p><a href="${ctx}/record/listAllWithMenu.htm">Record grid</a></p>
<form id="grid">
  Search <input name="sSearch"/> first row <input name="iDisplayStart" value="0" size="4"/> rows <input name="iDisplayLength" value="20" size="4"/>
  sort by <select name="iSortCol_0"><c:forEach items="Id,Barcode,RFID,Layout,Status,Location" var="col" varStatus="s"><option value="${s.index}">${col}</option></c:forEach></select>
  <select name="sSortDir_0"><option>asc</option><option>desc</option></select>
  <input type="hidden" name="sEcho" value="1"/><input type="hidden" name="iColumns" value="6"/><input type="hidden" name="iSortingCols" value="1"/>
  <c:forEach items="vrecordId,vrecordBarcode,vrecordRfid,vrecordFormId,vrecordStatus,vrecordLocation" var="col" varStatus="s">
    <input type="hidden" name="mDataProp_${s.index}" value="${col}"/><input type="hidden" name="bSearchable_${s.index}" value="true"/><input type="hidden" name="bSortable_${s.index}" value="true"/>
  </c:forEach>
  <button type="submit">Show</button>
</form>
<p id="total"></p>
<table border="1" id="records"></table>
<script>
document.getElementById('grid').onsubmit = function (e) {
  e.preventDefault();
  fetch('${ctx}/record/listbyCustAndAjax.htm?' + new URLSearchParams(new FormData(this)), {credentials: 'same-origin'})
    .then(function (r) { return r.json(); })
    .then(function (res) {
      document.getElementById('total').textContent = res.iTotalDisplayRecords + ' of ' + res.iTotalRecords + ' records';
      var table = document.getElementById('records');
      table.innerHTML = '<tr><th>Seq</th><th>Id</th><th>Barcode</th><th>RFID</th><th>Layout</th><th>Status</th><th>Location</th></tr>';
      res.aaData.forEach(function (r) {
        var tr = document.createElement('tr');
        [r.vrecordSeq, r.vrecordId, r.vrecordBarcode, r.vrecordRfid, r.vrecordFormId, r.vrecordStatus, r.vrecordLocation].forEach(function (v) {
          var td = document.createElement('td'); td.textContent = v == null ? '' : v; tr.appendChild(td);
        });
        var link = document.createElement('td');
        link.innerHTML = '<a href="${ctx}/record/findByVrecordIdForJsp.htm?vrecordId=' + r.vrecordSeq + '">View</a>';
        tr.appendChild(link);
        table.appendChild(tr);
      });
    });
};
document.getElementById('grid').onsubmit(new Event('submit'));
</script>
</body></html>
