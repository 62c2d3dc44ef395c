<html><head><title>Garnetix - Change record status</title></head>
<body>
<h1>Change the status of record ${filterPojo.vrecordId}</h1>
<form method="get" action="updateStatusByJnlp.htm">
  <input type="hidden" name="vrecordSeq" value="${filterPojo.vrecordId}"/>
  <label>New status <input name="vrecordStatus"/></label>
  <button type="submit">Update status</button>
</form>
<p><a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
