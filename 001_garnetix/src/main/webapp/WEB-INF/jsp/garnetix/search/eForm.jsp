<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- the e-form: new record, child, clone (search/submitEform), record or box edit (search/editEform);
     on edit the stored record is paramVrecord (vrecord is the bound request parameters), so the form shows it --%>
<c:set var="ctx" value="${pageContext.request.contextPath}/garnetix"/>
<c:if test="${action == 'editRecord'}"><c:set var="vrecord" value="${paramVrecord}"/></c:if>
<c:choose>
  <c:when test="${action == 'editRecord' or action == 'editVbox'}"><c:set var="target" value="${ctx}/search/editEform.htm"/></c:when>
  <c:when test="${action == 'createTemp' or action == 'editForSpreadSheet'}"><c:set var="target" value="${ctx}/search/submitFormToSpreadsheet.htm"/></c:when>
  <c:otherwise><c:set var="target" value="${ctx}/search/submitEform.htm"/></c:otherwise>
</c:choose>
<html><head><title>Garnetix - e-form</title></head>
<body>
<h1>${action}: ${selectedVprintlayoutProps.recordObjectName}
  ${action == 'createChild' ? param.relatedPrintLayoutName : (empty selectedPrintlayout ? vrecord.vrecordFormId : selectedPrintlayout.vprintlayoutId)}</h1>
<p><a href="${ctx}/record/listAllWithMenu.htm">Record grid</a>
  <c:if test="${not empty vrecord.vrecordSeq}"> | <a href="${ctx}/record/findByVrecordIdForJsp.htm?vrecordId=${vrecord.vrecordSeq}">Record ${vrecord.vrecordSeq}</a></c:if></p>
<form method="post" action="${target}" id="eform">
  <c:choose>
    <c:when test="${action == 'createChild'}">
      <input type="hidden" name="vprintlayoutId" value="${param.relatedPrintLayoutName}"/>
      <input type="hidden" name="vrecordUserDefField4" value="${vrecord.vrecordSeq}"/>
    </c:when>
    <c:when test="${action == 'createClone'}"><input type="hidden" name="vprintlayoutId" value="${vrecord.vrecordFormId}"/></c:when>
    <c:when test="${action == 'editRecord'}">
      <input type="hidden" name="vrecordSeq" value="${paramVrecord.vrecordSeq}"/>
      <input type="hidden" name="vrecordFormId" value="${paramVrecord.vrecordFormId}"/>
      <input type="hidden" name="mode" value="0"/>
    </c:when>
    <c:when test="${action == 'editVbox'}">
      <c:forEach items="vrecordCustomerId,vrecordProjectId,vrecordBoxId,vrecordFormId" var="col"><input type="hidden" name="${col}" value="${paramVrecord[col]}"/></c:forEach>
      <input type="hidden" name="mode" value="1"/>
    </c:when>
    <c:otherwise><input type="hidden" name="vprintlayoutId" value="${selectedPrintlayout.vprintlayoutId}"/></c:otherwise>
  </c:choose>
  <%@ include file="variableFields.jspf" %>
  <button type="submit">Save</button>
</form>
<p id="result"></p>
<script>
document.getElementById('eform').onsubmit = function (e) {
  e.preventDefault();
  fetch(this.action, {method: 'POST', credentials: 'same-origin', headers: {'Accept': 'application/json'},
      body: new URLSearchParams(new FormData(this))})
    .then(function (r) { return r.json(); })
    .then(function (res) {
      var created = res.attribute && res.attribute.vrecordFromDb;
      document.getElementById('result').innerHTML = res.status + ': ' + res.message
        + (created ? ' <a href="${ctx}/record/findByVrecordIdForJsp.htm?vrecordId=' + created.vrecordSeq + '">record ' + created.vrecordSeq + '</a>' : '');
    });
};
</script>
</body></html>
