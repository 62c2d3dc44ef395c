<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - About this server</title></head>
<body>
<h1>About this server</h1>
<p><a href="single-page-layout.htm">Home</a> - <a href="help.htm">Help</a></p>
<c:if test="${not empty jsonResponse.message}"><p><c:out value="${jsonResponse.status}"/> <c:out value="${jsonResponse.message}"/></p></c:if>
<table border="1">
<tr><th>Backend host</th><td><c:out value="${SERVICE_URL_LOCALHOST}"/></td></tr>
<tr><th>Java</th><td><c:out value="${JAVA_VERSION}"/> (<c:out value="${JAVA_VENDOR}"/>)</td></tr>
<tr><th>Time zone</th><td><c:out value="${TimeZone}"/></td></tr>
<tr><th>Server time</th><td><c:out value="${CurrentYYYYMMDDHHMMSS}"/></td></tr>
</table>
</body></html>
