<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Upload records file</title></head>
<body>
<h1>Uploader</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../spreadsheet/blankSheet.htm">Spreadsheet</a></p>
<c:if test="${not empty error1}"><p class="error"><c:out value="${error1}"/> <c:out value="${error2}"/></p></c:if>
<form method="post" action="../upload/recordMassUpload.htm" enctype="multipart/form-data">
  <input type="file" name="file"/> <button type="submit">Upload</button>
</form>
</body></html>
