<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Report query columns</title></head>
<body>
<h1>Report query ids and columns</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../reportDefinition/listAll.htm">Report definitions</a>
 - <a href="editReportQueryIdAndColumns.htm?action=add">New report query</a>
 - <a href="importReportsIdAndColumns.htm">Import the report queries and columns of the program</a></p>
<table border="1">
  <tr><th>Customer</th><th>Project</th><th>Query id</th><th>Seq</th><th>Name</th><th>Status</th><th>Columns</th><th>Updated</th><th></th></tr>
  <c:forEach var="r" items="${reportDefinitions}">
  <tr><td><c:out value="${r.id.vreportparmCustomerId}"/></td><td><c:out value="${r.id.vreportparmProjectId}"/></td><td><c:out value="${r.id.vreportparmId}"/></td>
      <td>${r.id.vreportparmSeq}</td><td><c:out value="${r.vreportparmName}"/></td><td><c:out value="${r.vreportparmStatus}"/></td>
      <td><c:out value="${r.vreportparmProperties}"/></td><td><c:out value="${r.vreportparmUpdateYyyymmddhhmmss} ${r.vreportparmUpdateUserId}"/></td>
      <td><c:url var="edit" value="editReportQueryIdAndColumns.htm"><c:param name="action" value="edit"/>
            <c:param name="vreportparmCustomerId" value="${r.id.vreportparmCustomerId}"/><c:param name="vreportparmProjectId" value="${r.id.vreportparmProjectId}"/>
            <c:param name="vreportparmId" value="${r.id.vreportparmId}"/><c:param name="vreportparmSeq" value="${r.id.vreportparmSeq}"/></c:url><a href="${edit}">Edit</a></td></tr>
  </c:forEach>
</table>
</body></html>
