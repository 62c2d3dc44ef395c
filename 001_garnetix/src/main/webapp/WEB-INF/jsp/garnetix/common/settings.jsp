<html><head><title>Garnetix - Import from another server</title></head>
<body>
<h1>Import configuration and data from another server</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<p>The other server runs this program too: give its host name, host:port or the URL of its
   .../html5/remoting/DocController, and the customer to copy. Each step answers with its result.</p>
<form method="post" action="../import/importProjectByCustomer.htm">
  <label>Server <input name="sourceServerName" list="servers" size="50"/></label>
  <datalist id="servers"></datalist>
  <label>Customer <input name="customerId"/></label>
  <label>Project (project fields only) <input name="projectID"/></label>
  <p>
    <button type="submit" formmethod="get" formaction="../import/customer.htm">Customer</button>
    <button type="submit">Projects and their fields</button>
    <button type="submit" formaction="../import/importProjectField.htm">Project fields of the project</button>
    <button type="submit" formaction="../import/importPrintlayout.htm">Print layouts</button>
    <button type="submit" formaction="../import/importUpdatePrintlayout.htm">Print layout properties only</button>
    <button type="submit" formaction="../import/importVlabeldesign.htm">Label designs</button>
    <button type="submit" formaction="../import/importUpdateDesign.htm">Label design properties only</button>
    <button type="submit" formaction="../import/importAllVlabelForm.htm">Label forms</button>
    <button type="submit" formaction="../import/importUser.htm">Users, their layouts and roles</button>
    <button type="submit" formaction="../import/importVlocation.htm">Locations</button>
    <button type="submit" formaction="../import/importVqueues.htm">Queues and their items</button>
    <button type="submit" formaction="../import/importVboxes.htm">Boxes</button>
    <button type="submit" formaction="../import/importVrfidscans.htm">RFID scans</button>
    <button type="submit" formaction="../import/importReports.htm">Reports and report parameters</button>
    <button type="submit" formaction="../import/importImages.htm">Images of the label designs</button>
    <button type="submit" formaction="../import/importVlabelImages.htm">Images of one label design (customer = design id)</button>
    <button type="submit" formaction="../import/importVirtualLabels.htm">Virtual labels (server = base URL)</button>
    <button type="submit" formaction="../import/checkMissingImageLink.htm">Check the image links</button>
  </p>
</form>
<h2>Records</h2>
<form method="post" action="../import/importVrecords.htm">
  <label>Server <input name="sourceServer" list="servers" size="50"/></label>
  <label>Customer <input name="sourceCustomerId"/></label>
  <label>Number of records (empty: all) <input name="userDefinedField1"/></label>
  <button type="submit">Records, their fields and history</button>
</form>
<script>
fetch('../import/importServerList.htm', {headers: {'Accept': 'application/json'}})
  .then(function (r) { return r.json(); })
  .then(function (servers) {
    servers.forEach(function (s) {
      var option = document.createElement('option');
      option.value = s.id;
      option.label = s.text + ' ' + s.desc;
      document.getElementById('servers').appendChild(option);
    });
  });
</script>
</body></html>
