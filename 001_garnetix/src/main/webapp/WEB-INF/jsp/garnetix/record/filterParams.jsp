<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Filter records</title></head>
<body>
<h1>Filter records</h1>
<form method="post" action="${pageContext.request.contextPath}/garnetix/record/filterResult.htm">
  <table>
    <tr><td>Id</td><td><input name="vrecordId"/></td></tr>
    <tr><td>Barcode</td><td><input name="vrecordBarcode"/></td></tr>
    <tr><td>Location</td><td><input name="vrecordLocation"/></td></tr>
    <tr><td>Created by</td><td><input name="vrecordCreateUserId"/></td></tr>
    <tr><td>Created from (yyyyMMdd)</td><td><input name="startDate"/></td></tr>
    <tr><td>Created to (yyyyMMdd)</td><td><input name="endDate"/></td></tr>
    <tr><td>Columns (comma separated)</td><td><input name="selectedColumnsToshow" size="100"
      value="vrecordId,vrecordBarcode,vrecordRfid,vrecordFormId,vrecordStatus,vrecordLocation,vrecordCreateUserId,vrecordCreateYyyymmddhhmmss"/></td></tr>
  </table>
  <button type="submit">Filter</button>
</form>
<h2>Project fields</h2>
<table border="1">
  <tr><th>Name</th><th>Prompt</th><th>Type</th><th>Searchable</th></tr>
  <c:forEach items="${vprojectfield}" var="f">
    <tr><td>${f.id.vprojectfieldName}</td><td>${f.vprojectfieldPrompt}</td><td>${f.vprojectfieldType}</td><td>${f.vprojectfieldSearchable}</td></tr>
  </c:forEach>
</table>
</body></html>
