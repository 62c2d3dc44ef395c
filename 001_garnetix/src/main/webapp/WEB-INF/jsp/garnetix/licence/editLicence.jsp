<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Licence</title></head>
<body>
<h1>Licence</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="generateLicencePage.htm">Generate a licence key</a></p>
<p>Expires on <span id="parsedExpirationDate"><c:out value="${parsedExpirationDate}"/></span> (<c:out value="${expirationDate}"/>),
   <span id="daysLeft"></span> days left. Kept in <c:out value="${configPath}"/></p>
<script>
fetch('validateWithCurrentDate.htm', {method: 'POST', headers: {'Accept': 'application/json'}})
  .then(function (r) { return r.json(); })
  .then(function (j) { document.getElementById('daysLeft').textContent = j.message; });
</script>
<h2>Change the expiration date</h2>
<form method="post" action="updateLicenceDate.htm">
  <label>New expiration date (yyyyMMddHHmmss) <input name="newExpirationDateValue"/></label>
  <label>Password <input type="password" name="password"/></label>
  <button type="submit">Update</button>
</form>
<h2>Enter a licence key</h2>
<form method="post" action="validateAndUpdateLicenceDate.htm">
  <label>Licence key <input name="newExpirationDateValue" size="40"/></label>
  <select name="mode"><option value="1">This server</option><option value="2">The desktop client</option></select>
  <button type="submit">Apply</button>
</form>
</body></html>
