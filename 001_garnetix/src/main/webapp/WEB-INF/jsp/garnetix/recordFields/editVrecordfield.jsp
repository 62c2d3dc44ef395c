<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- recordFields/saveVrecordfield copies every posted property onto the stored field: all of them travel --%>
<html><head><title>Garnetix - Edit record field</title></head>
<body>
<h1>Edit field ${vrecordfield.vrecordfieldName} of record ${vrecordfield.id.vrecordfieldRecordSeq}</h1>
<c:if test="${empty vrecordfield}"><p>No such record field.</p></c:if>
<c:if test="${not empty vrecordfield}">
<form method="post" action="${pageContext.request.contextPath}/garnetix/recordFields/saveVrecordfield.htm">
  <input type="hidden" name="vrecordfieldRecordSeq" value="${vrecordfield.id.vrecordfieldRecordSeq}"/>
  <input type="hidden" name="vrecordfieldSeq" value="${vrecordfield.id.vrecordfieldSeq}"/>
  Value <input name="vrecordfieldValue" value="${vrecordfield.vrecordfieldValue}"/>
  <c:forEach items="vrecordfieldCustomerId,vrecordfieldProjectId,vrecordfieldType,vrecordfieldDesc,vrecordfieldId,vrecordfieldName,vrecordfieldCreateYyyymmddhhmmss,vrecordfieldCreateUserId,vrecordfieldUpdateYyyymmddhhmmss,vrecordfieldUpdateUserId,vrecordfieldUserDefField1,vrecordfieldUserDefField2,vrecordfieldUserDefField3,vrecordfieldUserDefField4" var="col">
    <input type="hidden" name="${col}" value="${vrecordfield[col]}"/>
  </c:forEach>
  <button type="submit">Save</button>
</form>
</c:if>
</body></html>
