<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%-- the chosen columns (selectedColumnsToshow) are request attributes named after themselves --%>
<c:set var="columns" value="vrecordId,vrecordBarcode,vrecordRfid,vrecordFormId,vrecordStatus,vrecordLocation,vrecordCreateUserId,vrecordCreateYyyymmddhhmmss"/>
<html><head><title>Garnetix - Filtered records</title></head>
<body>
<h1>Filtered records: ${fn:length(filteredVrecords)}</h1>
<p><a href="${pageContext.request.contextPath}/garnetix/record/listAllWithMenu.htm">Record grid</a></p>
<table border="1">
  <tr><th>Seq</th><c:forEach items="${columns}" var="col"><c:if test="${empty param.selectedColumnsToshow or not empty requestScope[col]}"><th>${col}</th></c:if></c:forEach></tr>
  <c:forEach items="${filteredVrecords}" var="r">
    <tr><td><a href="${pageContext.request.contextPath}/garnetix/record/findByVrecordIdForJsp.htm?vrecordId=${r.vrecordSeq}">${r.vrecordSeq}</a></td>
      <c:forEach items="${columns}" var="col"><c:if test="${empty param.selectedColumnsToshow or not empty requestScope[col]}"><td>${r[col]}</td></c:if></c:forEach></tr>
  </c:forEach>
</table>
</body></html>
