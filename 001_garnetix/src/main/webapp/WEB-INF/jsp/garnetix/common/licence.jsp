<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Licence agreement</title></head>
<body>
<p><a href="single-page-layout.htm">Home</a> - <a href="help.htm">Help</a></p>
<pre><c:out value="${licenseSB}"/></pre>
</body></html>
