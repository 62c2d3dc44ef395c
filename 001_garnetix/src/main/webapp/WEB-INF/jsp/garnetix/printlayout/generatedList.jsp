<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Generated properties</title></head>
<body>
<h1>Generated properties</h1>
<pre><c:out value="${sessionScope.list}"/></pre>
<p><a href="ajaxUploadPage.htm">Upload another file</a></p>
</body></html>
