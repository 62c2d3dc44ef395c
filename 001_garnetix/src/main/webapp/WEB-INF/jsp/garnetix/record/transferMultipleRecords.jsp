<html><head><title>Garnetix - Transfer records</title></head>
<body>
<h1>Transfer records ${filterPojo.vrecordId}</h1>
<form method="post" action="transferMultipleRecordAsJnlp.htm">
  <label>Record sequences (comma separated) <input name="recordOrBoxSequences" value="${filterPojo.vrecordId}"/></label>
  <label>Destination <input name="destLocation" value="${filterPojo.destination}"/></label>
  <button type="submit">Transfer</button>
</form>
<p><a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
