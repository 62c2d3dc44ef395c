<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Parent record</title></head>
<body>
<h1>${empty paramVprintlayoutProps ? 'Parent' : paramVprintlayoutProps.parentLayoutDisplay} of record ${param.vrecordSeq}</h1>
<c:if test="${empty parentVrecord}"><p>This record has no parent.</p></c:if>
<c:if test="${not empty parentVrecord}">
<table border="1">
  <tr><th>Seq</th><td><a href="${pageContext.request.contextPath}/garnetix/record/findByVrecordIdForJsp.htm?vrecordId=${parentVrecord.vrecordSeq}">${parentVrecord.vrecordSeq}</a></td></tr>
  <tr><th>Id</th><td>${parentVrecord.vrecordId}</td></tr>
  <tr><th>Barcode</th><td>${parentVrecord.vrecordBarcode}</td></tr>
  <tr><th>Layout</th><td>${parentVrecord.vrecordFormId}</td></tr>
  <tr><th>Status</th><td>${parentVrecord.vrecordStatus}</td></tr>
  <tr><th>Location</th><td>${parentLocationAndDescPojo.currentLocationId_Desc}</td></tr>
</table>
</c:if>
</body></html>
