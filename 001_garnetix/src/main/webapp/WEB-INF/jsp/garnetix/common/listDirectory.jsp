<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Server files</title></head>
<body>
<h1>Files of the portable devices</h1>
<p><a href="single-page-layout.htm">Home</a> - Other folders: <a href="listDirectoryAndFile.htm?downloadable=true">installation</a>
 - <a href="listDirectoryAndFile.htm?mode=3&amp;downloadable=true">database backups</a> - <a href="listDirectoryAndFile.htm?mode=4&amp;downloadable=true">import</a>
 - <a href="listDirectoryAndFile.htm?mode=5&amp;downloadable=true">import reports</a> - <a href="listDirectoryAndFile.htm?mode=6&amp;downloadable=true">releases</a>
 - <a href="listDirectoryAndFile.htm?mode=7&amp;downloadable=true">backups</a></p>
<form action="listDirectoryAndFile.htm"><input type="hidden" name="downloadable" value="true"/>
  <input type="hidden" name="mode" value="0"/>
  Folder <input name="readableFolder" size="60"/> Names ending in <input name="nameFilter" size="8"/> At most <input name="limit" size="4"/> files <button>List</button></form>
<p>Folder <c:out value="${readableFolder}"/><c:if test="${not empty total}">: ${total} file(s)</c:if></p>
<%@ include file="fileTable.jspf" %>
</body></html>
