<html><head><title>Garnetix - Change record status</title></head>
<body>
<h1>Change the status of records ${filterPojo.vrecordId}</h1>
<form method="get" action="updateStatusOfMultipleByJnlp.htm">
  <label>Record sequences (comma separated) <input name="recordSequencesArray" value="${filterPojo.vrecordId}"/></label>
  <label>New status <input name="vrecordStatus"/></label>
  <button type="submit">Update status</button>
</form>
<p><a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
