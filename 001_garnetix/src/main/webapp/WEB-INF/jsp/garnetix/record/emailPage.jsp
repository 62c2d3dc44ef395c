<html><head><title>Garnetix - E-mail record</title></head>
<body>
<h1>E-mail record ${param.vrecordId}</h1>
<form method="post" action="../recordFields/sendMail.htm">
  <input type="hidden" name="vrecordId" value="${param.vrecordId}"/>
  <label>To <input name="to"/></label>
  <label>Subject <input name="subject"/></label>
  <label>Message <textarea name="message"></textarea></label>
  <button type="submit">Send</button>
</form>
<p><a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
