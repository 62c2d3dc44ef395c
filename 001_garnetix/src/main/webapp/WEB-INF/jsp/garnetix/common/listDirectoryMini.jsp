<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Server files</title></head>
<body>
<h1>Server files</h1>
<p><a href="single-page-layout.htm">Home</a> - <a href="listDirectory.htm">Files of the portable devices</a></p>
<c:if test="${not empty importPathNotSetMessage}"><p class="error"><c:out value="${importPathNotSetMessage}"/></p></c:if>
<p>Folder <c:out value="${readableFolder}"/></p>
<%@ include file="fileTable.jspf" %>
</body></html>
