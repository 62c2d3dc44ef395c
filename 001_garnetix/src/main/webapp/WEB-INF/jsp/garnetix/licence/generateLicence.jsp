<html><head><title>Garnetix - Generate licence key</title></head>
<body>
<h1>Generate a licence key</h1>
<p><a href="getLicenceDate.htm">Licence</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<form method="post" action="generateLicenceDate.htm">
  <label>Expiration date (yyyyMMddHHmmss) <input name="newExpirationDateValue"/></label>
  <label>Password <input type="password" name="password"/></label>
  <button type="submit">Generate</button>
</form>
</body></html>
