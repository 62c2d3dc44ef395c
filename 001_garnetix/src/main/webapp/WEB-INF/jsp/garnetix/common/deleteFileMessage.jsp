<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Delete a file</title></head>
<body>
<p><c:choose><c:when test="${isDeleted}"><c:out value="${fileName}"/> deleted.</c:when><c:otherwise><c:out value="${fileName}"/> not deleted.</c:otherwise></c:choose></p>
<p><a href="single-page-layout.htm">Home</a> - <a href="listDirectory.htm">Server files</a></p>
</body></html>
