<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Fields of ${vrecord.vrecordId}</title></head>
<body>
<h1>Fields of record ${vrecord.vrecordId} (${vrecord.vrecordSeq})</h1>
<p><a href="${pageContext.request.contextPath}/garnetix/record/findByVrecordIdForJsp.htm?vrecordId=${vrecord.vrecordSeq}">Record</a></p>
<table border="1">
  <tr><th>Name</th><th>Prompt</th><th>Value</th><th>Updated</th><th>By</th></tr>
  <c:forEach items="${vrecordFields}" var="f">
    <tr><td>${f.variableFieldName}</td><td>${f.variableFieldPrompt}</td><td>${f.inputTextName}</td><td>${f.updatedAt}</td><td>${f.updatedBy}</td></tr>
  </c:forEach>
</table>
</body></html>
