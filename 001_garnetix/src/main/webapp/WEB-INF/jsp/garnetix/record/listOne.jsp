<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- detail of one record (findByVrecordIdForJsp, viewVrecord): meta data, fields, related records, attachments --%>
<c:set var="ctx" value="${pageContext.request.contextPath}/garnetix"/>
<html><head><title>Garnetix - Record ${vrecord.vrecordId}</title></head>
<body>
<h1>Record ${vrecord.vrecordId}</h1>
<p><a href="${ctx}/record/listAllWithMenu.htm">Record grid</a></p>
<c:if test="${empty vrecord}"><p>No such record.</p></c:if>
<c:if test="${not empty vrecord}">
<table border="1">
  <tr><th>Seq</th><td>${vrecord.vrecordSeq}</td></tr>
  <tr><th>Id</th><td>${vrecord.vrecordId}</td></tr>
  <tr><th>Barcode</th><td>${vrecord.vrecordBarcode}</td></tr>
  <tr><th>RFID</th><td>${vrecord.vrecordRfid}</td></tr>
  <tr><th>Layout</th><td>${vrecord.vrecordFormId}</td></tr>
  <tr><th>Status</th><td>${vrecord.vrecordStatus}</td></tr>
  <tr><th>Location</th><td>${locationAndDescPojo.currentLocationId_Desc}</td></tr>
  <tr><th>Prior location</th><td>${locationAndDescPojo.priorLocationId_Desc}</td></tr>
  <tr><th>Description</th><td>${vrecord.vrecordDesc}</td></tr>
  <tr><th>Notes</th><td>${vrecord.vrecordNotes}</td></tr>
  <tr><th>Created</th><td>${vrecord.vrecordCreateYyyymmddhhmmss} ${vrecord.vrecordCreateUserId}</td></tr>
  <tr><th>Updated</th><td>${vrecord.vrecordUpdateYyyymmddhhmmss} ${vrecord.vrecordUpdateUserId}</td></tr>
</table>
<h2>Fields</h2>
<table border="1">
  <tr><th>Field</th><th>Value</th><th>Updated</th></tr>
  <c:forEach items="${vrecordFields}" var="f">
    <tr><td>${f.variableFieldPrompt}</td><td>${f.inputTextName}</td><td>${f.updatedAt}</td></tr>
  </c:forEach>
</table>
<p>
  <a href="${ctx}/search/editEformPage.htm?vrecordSeq=${vrecord.vrecordSeq}">Edit</a> |
  <a href="${ctx}/record/editVrecord.htm?vrecordSeq=${vrecord.vrecordSeq}">Edit meta data</a> |
  <a href="${ctx}/recordFields/listAllByRecordId.htm?recordId=${vrecord.vrecordSeq}">Record fields</a> |
  <a href="${ctx}/record/viewVrecordField.htm?vrecordSeq=${vrecord.vrecordSeq}">Field view</a> |
  <a href="${ctx}/record/viewVrecordMetaField.htm?vrecordSeq=${vrecord.vrecordSeq}">Meta data view</a> |
  <c:url var="cloneUrl" value="/garnetix/search/createCloneRecordPage.htm"><c:param name="vrecordSeq" value="${vrecord.vrecordSeq}"/><c:param name="vrecordFormId" value="${vrecord.vrecordFormId}"/><c:param name="vrecordStatus" value="${vrecord.vrecordStatus}"/><c:param name="vrecordLocation" value="${vrecord.vrecordLocation}"/></c:url>
  <a href="${cloneUrl}">Clone</a>
  <c:if test="${not empty vrecord.vrecordUserDefField4}">
    | <c:url var="parentUrl" value="/garnetix/record/viewParent.htm"><c:param name="vrecordSeq" value="${vrecord.vrecordSeq}"/><c:param name="vrecordFormId" value="${vrecord.vrecordFormId}"/><c:param name="vrecordUserDefField4" value="${vrecord.vrecordUserDefField4}"/></c:url>
    <a href="${parentUrl}">${selectVprintlayoutProps.parentLayoutDisplay}: ${vrecord.vrecordUserDefField4}</a>
  </c:if>
</p>
<c:forEach items="${selectVprintlayoutProps.childOrRelatedPrintLayoutNames}" var="related">
  <p>${related.relatedPrintLayoutDisplayName} (${related.relatedPrintLayoutName}):
    <c:url var="childUrl" value="/garnetix/search/createChildRecordPage.htm"><c:param name="vrecordSeq" value="${vrecord.vrecordSeq}"/><c:param name="vrecordFormId" value="${vrecord.vrecordFormId}"/><c:param name="relatedPrintLayoutName" value="${related.relatedPrintLayoutName}"/></c:url>
    <a href="${childUrl}">${related.relatedPrintLayoutButtonTextHTML}</a>
    <c:url var="childrenUrl" value="/garnetix/record/viewChildren.htm"><c:param name="vrecordSeq" value="${vrecord.vrecordSeq}"/><c:param name="vrecordFormId" value="${vrecord.vrecordFormId}"/><c:param name="vrecordUserDefField1" value="${related.relatedPrintLayoutName}"/></c:url>
    <a href="${childrenUrl}">View</a></p>
</c:forEach>
<h2>Attachments</h2>
<%
	// files that search/uploadRecordImage stored for this record in the layout's FilePath folder
	com.garnetix.form.pojo.VprintlayoutProperties layoutProps = (com.garnetix.form.pojo.VprintlayoutProperties) request.getAttribute("selectVprintlayoutProps");
	com.garnetix.jpa.Vrecord shownRecord = (com.garnetix.jpa.Vrecord) request.getAttribute("vrecord");
	java.util.List<String> attachments = new java.util.ArrayList<String>();
	if (layoutProps != null && layoutProps.getFilePath() != null) {
		String[] names = new java.io.File(layoutProps.getFilePath()).list();
		if (names != null) {
			java.util.Arrays.sort(names);
			for (String name : names) {
				if (name.startsWith(shownRecord.getVrecordSeq() + "-")) {
					attachments.add(name);
				}
			}
		}
	}
	request.setAttribute("attachments", attachments);
%>
<c:forEach items="${attachments}" var="a">
  <c:url var="fileUrl" value="/garnetix/common/downloadFile.htm"><c:param name="mode" value="0"/><c:param name="canonicalFilePath" value="${selectVprintlayoutProps.filePath}${a}"/><c:param name="fileName" value="${a}"/></c:url>
  <p><a href="${fileUrl}">${a}</a><br/><img src="${fileUrl}" alt="${a}" height="120"/></p>
</c:forEach>
<form method="post" enctype="multipart/form-data" action="${ctx}/search/uploadRecordImage.htm">
  <input type="hidden" name="vrecordSeq" value="${vrecord.vrecordSeq}"/>
  <input type="hidden" name="vrecordFormId" value="${vrecord.vrecordFormId}"/>
  <input type="file" name="file"/> <button type="submit">Attach</button>
</form>
<form method="post" action="${ctx}/spreadsheet/signature.htm"><button type="submit">Capture a signature</button></form>
</c:if>
</body></html>
