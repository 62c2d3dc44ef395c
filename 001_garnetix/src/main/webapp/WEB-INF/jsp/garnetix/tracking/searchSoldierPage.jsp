<html><head><title>Garnetix - Issue and return items</title></head>
<body>
<h1>Issue and return items to a person</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<form method="get" action="soldierInfoPage.htm">
  Person (location id) <input name="id_vlocation"/>
  <select name="mode"><option value="ISSUE_WEAPON">Issue</option><option value="RETURN_WEAPON">Return</option></select>
  <button type="submit">Find</button>
</form>
</body></html>
