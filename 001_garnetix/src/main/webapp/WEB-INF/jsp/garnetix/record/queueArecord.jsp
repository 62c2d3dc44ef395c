<html><head><title>Garnetix - Queue record</title></head>
<body>
<h1>Put record ${filterPojo.vrecordId} in a queue</h1>
<form method="get" action="queueArecordForJnlp.htm">
  <input type="hidden" name="vrecordSeq" value="${filterPojo.vrecordId}"/>
  <input type="hidden" name="mode" value="1"/>
  <label>Queue <input name="vrecordArchiveQueue"/></label>
  <button type="submit">Queue</button>
</form>
<p><a href="../queue/listAll.htm">Queues</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
