<html><head><title>Garnetix - Run a report</title></head>
<body>
<h1>Run a report</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - Earlier runs: <a href="listEarlierRunAllByCustomer.htm">of the customer</a>
 - <a href="listAlByCustomerProjectAndUser.htm">mine</a> - <a href="listEarlierRunAll.htm">all</a></p>
<form action="runReport.htm">
  <p><label>Report <select name="name" id="name"></select></label>
     <button type="submit" formaction="checkForUserPrompt.htm">Which values does it ask for?</button></p>
  <p>Values the report asks for (a parameter whose value starts with $):</p>
  <p><label>Start date (MM/dd/yyyy or yyyyMMdd) <input name="startDate"/></label>
     <label>End date <input name="endDate"/></label></p>
  <p><label>Start time (yyyyMMddHHmmss) <input name="startDateTime"/></label>
     <label>End time <input name="endDateTime"/></label></p>
  <p><label>Audit type <select name="auditType" id="auditType"><option></option></select></label>
     <label>User <input name="userId"/></label> <label>Box number <input name="boxNumber"/></label>
     <label>Status <input name="status"/></label> <label>Site / station <input name="site"/></label>
     <label>Queue <input name="queue"/></label> <label>Location <input name="location"/></label></p>
  <p><label>File type (suffix, e.g. csv or txt; empty: the report's own) <input name="suffix"/></label></p>
  <p><button type="submit">Run report</button></p>
</form>
<script>
function fill(url, select, text) {
  fetch(url, {method: 'POST', credentials: 'same-origin'}).then(function (r) { return r.json(); }).then(function (rows) {
    rows.forEach(function (row) { var o = document.createElement('option'); o.text = text(row); select.add(o); });
  });
}
fill('getReportsListAsJSON.htm', document.getElementById('name'), function (report) { return report.name; });
fill('auditTypes.htm', document.getElementById('auditType'), function (type) { return type.message; });
</script>
</body></html>
