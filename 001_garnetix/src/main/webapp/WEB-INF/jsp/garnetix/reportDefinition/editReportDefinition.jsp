<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Report definition</title></head>
<body>
<h1>Report definition (${action})</h1>
<p><a href="listAll.htm">Report definitions</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<c:choose>
<c:when test="${empty vreportdef}"><p>No report definition <c:out value="${param.vreportdefId}"/> for customer <c:out value="${param.vreportdefCustomerId}"/>, project <c:out value="${param.vreportdefProjectId}"/></p></c:when>
<c:otherwise>
<form method="post" action="saveReportDefinition.htm">
  <input type="hidden" name="action" value="${action}"/>
  <p>Customer <input name="id.vreportdefCustomerId" value="<c:out value="${vreportdef.id.vreportdefCustomerId}"/>"/>
     Project <input name="id.vreportdefProjectId" value="<c:out value="${vreportdef.id.vreportdefProjectId}"/>"/>
     Id <input name="id.vreportdefId" value="<c:out value="${vreportdef.id.vreportdefId}"/>" ${action == 'edit' ? 'readonly' : ''}/></p>
  <c:forTokens var="f" delims="," items="vreportdefVersion,vreportdefTitle,vreportdefDesc,vreportdefStatus,vreportdefFrequency,vreportdefScript,vreportdefFilePath,vreportdefUrlPath,vreportdefFileName,vreportdefSuffix,vreportdefLabelformId,vreportdefPrintlayoutId,vreportdefLabeldesignId,vreportdefDestinations,vreportdefRunTime,vreportdefParameter1,vreportdefParameter2,vreportdefParameter3,vreportdefParameter4,vreportdefParameter5,vreportdefParameter6,vreportdefParameter7,vreportdefParameter8,vreportdefParameter9,vreportdefParameter10,vreportdefAppClientParameter,vreportdefExecutionInstructions,vreportdefNumberOfCopies,vreportdefCreateYyyymmddhhmmss,vreportdefCreateUserId,vreportdefUpdateYyyymmddhhmmss,vreportdefUpdateUserId,vreportdefProperties,vreportdefUserDefField1,vreportdefUserDefField2,vreportdefUserDefField3,vreportdefUserDefField4,vreportdefUserDefField5,vreportdefUserDefField6,vreportdefUserDefField7,vreportdefUserDefField8,vreportdefUserDefField9,vreportdefUserDefField10">
  <p>${f} <input name="${f}" size="60" value="<c:out value="${vreportdef[f]}"/>"/></p>
  </c:forTokens>
  <button type="submit">Save</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
