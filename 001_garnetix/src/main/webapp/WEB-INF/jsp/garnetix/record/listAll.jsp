<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Records</title></head>
<body>
<h1>Records</h1>
<p><a href="${pageContext.request.contextPath}/garnetix/record/listAllWithMenu.htm">Record grid</a></p>
<c:set var="rows" value="${records}"/>
<%@ include file="recordRows.jspf" %>
<h2>Several records</h2>
<form method="get">
  <label>Record sequences (comma separated) <input name="vrecordId"/></label>
  <button formaction="transferMultipleRecords.htm">Transfer</button>
  <button formaction="updateStatusOfMultipleRecords.htm">Change status</button>
  <button formaction="queueMultipleRecords.htm">Queue</button>
</form>
<h2>Delete</h2>
<form method="post" action="deleteRecordsByLayout.htm"><label>Every record of layout <input name="layoutId"/></label> <button type="submit">Delete</button></form>
<form method="post" action="deleteCustomerRecord.htm"><button type="submit">Delete every record of customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID}</button></form>
<p><a href="../spreadsheet/statusCheck.htm?mode=2">Progress of a delete</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
