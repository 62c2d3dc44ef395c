<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - News</title></head>
<body>
<h1>News</h1>
<p><a href="single-page-layout.htm">Home</a> - <a href="help.htm">Help</a></p>
<table border="1">
<tr><th>Build</th><td><c:out value="${buildNumber}"/> of <c:out value="${buildDate}"/></td></tr>
<tr><th>Licence valid until</th><td><c:out value="${parsedExpirationDate}"/></td></tr>
<tr><th>Licence days left</th><td id="daysLeft"></td></tr>
<tr><th>Server</th><td><c:out value="${serverHostName}"/> (<c:out value="${serverIpAddress}"/>), <c:out value="${operatingSystem}"/></td></tr>
</table>
<c:if test="${shouldUpgrade}"><p>A newer release is available: <a href="installRelease.htm">install it</a>.</p></c:if>
<script>
fetch('../licence/validateWithCurrentDate.htm', {method: 'POST', credentials: 'same-origin'}).then(function (r) { return r.json(); })
  .then(function (json) { document.getElementById('daysLeft').textContent = json.message; });
</script>
</body></html>
