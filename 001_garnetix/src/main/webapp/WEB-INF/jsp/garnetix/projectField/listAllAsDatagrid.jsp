<html><head><title>Garnetix - Project fields of the current project</title></head>
<body>
<h1>Project fields of the current project</h1>
<p><a href="listAll.htm">Project fields</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<p id="total"></p>
<table border="1" id="grid"><tr><th>Name</th><th>Customer</th><th>Project</th><th>Type</th><th>Prompt</th><th>Seq</th><th>Desc</th></tr></table>
<script>
fetch('listAllAsDatagridByProjectIdAndCustomerId.htm', {method: 'POST', credentials: 'same-origin', headers: {'Accept': 'application/json'}})
  .then(function (r) { return r.json(); })
  .then(function (grid) {
    document.getElementById('total').textContent = grid.total + ' fields';
    grid.rows.forEach(function (f) {
      var tr = document.getElementById('grid').insertRow();
      [f.vprojectfieldUserDefField10, f.vprojectfieldUserDefField9, f.vprojectfieldUserDefField8, f.vprojectfieldType,
       f.vprojectfieldPrompt, f.vprojectfieldAssignedSeq, f.vprojectfieldDesc].forEach(function (v) { tr.insertCell().textContent = v; });
    });
  });
</script>
</body></html>
