<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="ctx" value="${pageContext.request.contextPath}/garnetix"/>
<html><head><title>Garnetix - Record fields</title></head>
<body>
<h1>Record fields ${param.recordId}</h1>
<form method="get" action="${ctx}/recordFields/listAllByRecordId.htm">Record seq <input name="recordId" value="${param.recordId}"/> <button type="submit">Show</button></form>
<c:if test="${not empty param.recordId}"><p><a href="${ctx}/record/findByVrecordIdForJsp.htm?vrecordId=${param.recordId}">Record</a></p></c:if>
<table border="1">
  <tr><th>Seq</th><th>Name</th><th>Type</th><th>Value</th><th>Layout</th><th></th></tr>
  <c:forEach items="${recordFields}" var="f">
    <tr><td>${f.id.vrecordfieldSeq}</td><td>${f.vrecordfieldName}</td><td>${f.vrecordfieldType}</td><td>${f.vrecordfieldValue}</td><td>${f.vrecordfieldUserDefField1}</td>
      <td><a href="${ctx}/recordFields/editVrecordfield.htm?vrecordfieldRecordSeq=${f.id.vrecordfieldRecordSeq}&amp;vrecordSeq=${f.id.vrecordfieldSeq}">Edit</a></td></tr>
  </c:forEach>
</table>
<h2>Add a field</h2>
<form method="post" action="${ctx}/recordFields/createVrecordfield.htm">
  <input type="hidden" name="id.vrecordfieldRecordSeq" value="${param.recordId}"/>
  Field seq <input name="id.vrecordfieldSeq" size="4"/> Name <input name="vrecordfieldName"/> Value <input name="vrecordfieldValue"/>
  <input type="hidden" name="vrecordfieldType" value="Variable"/>
  <input type="hidden" name="vrecordfieldCustomerId" value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/>
  <input type="hidden" name="vrecordfieldProjectId" value="${sessionScope.KEY_CURRENT_PROJECT_ID}"/>
  <button type="submit">Add</button>
</form>
</body></html>
