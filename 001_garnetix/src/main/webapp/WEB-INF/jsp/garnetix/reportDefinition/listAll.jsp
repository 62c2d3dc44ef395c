<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Report definitions</title></head>
<body>
<h1>Report definitions</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="listAll.htm">All</a> - <a href="listAllByCustomer.htm">This customer and project</a>
 - <a href="editReportDefinition.htm?action=add">New report definition</a>
 - <a href="importReportsFromCodeConfiguration.htm">Import the report definitions of the configuration</a>
 - <a href="../reportQueryIdAndColumns/listAll.htm">Report query columns</a></p>
<table border="1">
  <tr><th>Customer</th><th>Project</th><th>Id</th><th>Title</th><th>Status</th><th>Query</th><th>File name</th><th>Suffix</th><th>Parameters</th><th>Updated</th><th></th></tr>
  <c:forEach var="r" items="${reportDefinitions}">
  <tr><td><c:out value="${r.id.vreportdefCustomerId}"/></td><td><c:out value="${r.id.vreportdefProjectId}"/></td><td><c:out value="${r.id.vreportdefId}"/></td>
      <td><c:out value="${r.vreportdefTitle}"/></td><td><c:out value="${r.vreportdefStatus}"/></td><td><c:out value="${r.vreportdefScript}"/></td>
      <td><c:out value="${r.vreportdefFileName}"/></td><td><c:out value="${r.vreportdefSuffix}"/></td>
      <td><c:out value="${r.vreportdefParameter1} ${r.vreportdefParameter2} ${r.vreportdefParameter3}"/></td>
      <td><c:out value="${r.vreportdefUpdateYyyymmddhhmmss} ${r.vreportdefUpdateUserId}"/></td>
      <td><c:url var="edit" value="editReportDefinition.htm"><c:param name="action" value="edit"/>
            <c:param name="vreportdefCustomerId" value="${r.id.vreportdefCustomerId}"/><c:param name="vreportdefProjectId" value="${r.id.vreportdefProjectId}"/>
            <c:param name="vreportdefId" value="${r.id.vreportdefId}"/></c:url><a href="${edit}">Edit</a></td></tr>
  </c:forEach>
</table>
</body></html>
