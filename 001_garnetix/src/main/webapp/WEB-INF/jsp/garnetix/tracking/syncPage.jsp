<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Sync</title></head>
<body>
<h1>Download from the parent server</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../queueItems/outBoxRecordsPage.htm">Outbox</a></p>
<p id="status"><c:out value="${jsonResponse.status}"/></p>
<%-- the controller turns the message's line breaks into <br> --%>
<p id="message">${jsonResponse.message}</p>
<p><a href="syncPage.htm">Download again</a></p>
</body></html>
