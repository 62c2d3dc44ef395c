<html><head><title>Garnetix - Queue records</title></head>
<body>
<h1>Put records (advanced search selection) ${filterPojo.vrecordId} in a queue</h1>
<form method="get" action="queueMultipleRecordForJnlp.htm">
  <label>Record sequences (comma separated) <input name="vrecordUserDefField4" value="${filterPojo.vrecordId}"/></label>
  <label>Queue <input name="vrecordArchiveQueue"/></label>
  <button type="submit">Queue</button>
</form>
<p><a href="../queue/listAll.htm">Queues</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
