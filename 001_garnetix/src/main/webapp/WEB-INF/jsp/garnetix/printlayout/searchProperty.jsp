<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Search properties</title></head>
<body>
<h1>Search layouts</h1>
<form id="keywordForm" method="post" action="searchProperty.htm">
  <label>Keyword in id, description or properties <input name="vprintlayoutAttribute1"/></label>
  <button type="submit">Search layouts</button>
</form>
<table id="layouts" border="1"><tr><th>Id</th><th>Description</th><th>Customer</th><th>Project</th><th>Status</th></tr></table>
<h1>Search properties across customers, projects and layouts</h1>
<form id="propertyForm" method="post" action="searchInProperties.htm">
  <p><label>Text <input name="vprintlayoutProperties"/></label>
    <label>Match <select name="vprintlayoutUserDefField4"><option value="1">contains</option><option value="0">equals</option></select></label></p>
  <p>Only layouts with: <label>customer <input name="vprintlayoutCustomerId"/></label> <label>project <input name="vprintlayoutProjectId"/></label>
    <label>id <input name="vprintlayoutId"/></label> <label>status <input name="vprintlayoutStatus"/></label></p>
  <p><label>Skip keys starting with (one a line)<br/><textarea id="skip" rows="3" cols="40"></textarea></label></p>
  <button type="submit">Search customers, projects and layouts</button>
  <button type="submit" formaction="searchAcrossLayoutProperty.htm">Search layouts only</button>
</form>
<script>
document.getElementById('keywordForm').onsubmit = function (event) {
  event.preventDefault();
  fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this)), headers: {'Accept': 'application/json'}})
    .then(function (response) { return response.json(); })
    .then(function (json) {
      var table = document.getElementById('layouts');
      while (table.rows.length > 1) { table.deleteRow(1); }
      json.attribute.filteredList.forEach(function (p) {
        var row = table.insertRow();
        [p.vprintlayoutId, p.vprintlayoutDesc, p.vprintlayoutCustomerId, p.vprintlayoutProjectId, p.vprintlayoutStatus]
          .forEach(function (value) { row.insertCell().textContent = value; });
      });
    });
};
document.getElementById('propertyForm').onsubmit = function (event) {
  event.preventDefault();
  var data = new URLSearchParams(new FormData(this));
  document.getElementById('skip').value.split('\n').forEach(function (key) {
    if (key.trim()) { data.append('skipThesekeys', key.trim()); }
  });
  var action = event.submitter && event.submitter.hasAttribute('formaction') ? event.submitter.formAction : this.action;
  fetch(action, {method: 'POST', body: data, headers: {'Accept': 'application/json'}})
    .then(function () { location.href = 'propertysearchServerResponse.htm'; });
};
</script>
<p><a href="listAll.htm">Print layouts</a></p>
</body></html>
