<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Report query columns</title></head>
<body>
<h1>Report query and columns (<c:out value="${action}"/>)</h1>
<p><a href="listAll.htm">Report query columns</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<c:choose>
<c:when test="${empty vreportparm}"><p>No report query <c:out value="${param.vreportparmId}"/> for customer <c:out value="${param.vreportparmCustomerId}"/>, project <c:out value="${param.vreportparmProjectId}"/></p></c:when>
<c:otherwise>
<form method="post" action="../reportDefinition/saveReportParam.htm">
  <input type="hidden" name="action" value="<c:out value="${action}"/>"/>
  <p>Customer <input name="id.vreportparmCustomerId" value="<c:out value="${vreportparm.id.vreportparmCustomerId}"/>"/>
     Project <input name="id.vreportparmProjectId" value="<c:out value="${vreportparm.id.vreportparmProjectId}"/>"/>
     Query id <input name="id.vreportparmId" size="60" value="<c:out value="${vreportparm.id.vreportparmId}"/>"/>
     Seq <input name="id.vreportparmSeq" value="${vreportparm.id.vreportparmSeq}"/></p>
  <c:forTokens var="f" delims="," items="vreportparmVersion,vreportparmName,vreportparmPrompt,vreportparmDesc,vreportparmExample,vreportparmStatus,vreportparmProperties,vreportparmCreateYyyymmddhhmmss,vreportparmCreateUserId,vreportparmUpdateYyyymmddhhmmss,vreportparmUpdateUserId,vreportparmUserDefField1,vreportparmUserDefField2,vreportparmUserDefField3,vreportparmUserDefField4,vreportparmUserDefField5,vreportparmUserDefField6,vreportparmUserDefField7,vreportparmUserDefField8,vreportparmUserDefField9,vreportparmUserDefField10">
  <p>${f} <input name="${f}" size="60" value="<c:out value="${vreportparm[f]}"/>"/></p>
  </c:forTokens>
  <button type="submit">Save</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
