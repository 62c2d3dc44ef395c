<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Print labels</title></head>
<body>
<h1>Print labels of record <c:out value="${vrecord.vrecordSeq}"/> (form type <c:out value="${vrecord.vrecordFormId}"/>)</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<c:if test="${empty vprintLayoutProperties.labelDesignAndFormAndZoneMapping}"><p>No label design for this form type.</p></c:if>
<table border="1" id="designs">
  <tr><th>Label design</th><th>Label form</th><th>Zone</th><th></th></tr>
  <c:forEach var="m" items="${vprintLayoutProperties.labelDesignAndFormAndZoneMapping}">
    <c:url var="pdf" value="../label/printLabelInPdf.htm"><c:param name="mode" value="8"/><c:param name="vrecordSeq" value="${vrecord.vrecordSeq}"/><c:param name="designName" value="${m.labelDesignProperties}"/><c:param name="KEY_CURRENT_PRINT_LAYOUT_ID" value="${vrecord.vrecordFormId}"/></c:url>
    <c:url var="single" value="../label/viewPdfForSingleRecord.htm"><c:param name="vrecordSeq" value="${vrecord.vrecordSeq}"/><c:param name="vrecordFormId" value="${vrecord.vrecordFormId}"/><c:param name="vrecordUserDefField4" value="${m.labelDesignProperties}"/></c:url>
    <c:url var="img" value="../label/viewImageByRecordSeq.htm"><c:param name="vrecordSeq" value="${vrecord.vrecordSeq}"/><c:param name="vrecordFormId" value="${vrecord.vrecordFormId}"/><c:param name="vrecordUserDefField4" value="${m.labelDesignProperties}"/></c:url>
    <c:url var="sample" value="../label/viewPdf.htm"><c:param name="vrecordFormId" value="${vrecord.vrecordFormId}"/><c:param name="vrecordUserDefField4" value="${m.labelDesignProperties}"/></c:url>
    <c:url var="blank" value="../label/viewBlankSheet.htm"><c:param name="vlabelformId" value="${m.formDesignProperties}"/></c:url>
    <tr><td><c:out value="${m.labelDesignDescriptionOrId}"/></td><td><c:out value="${m.formDesignProperties}"/></td><td><c:out value="${m.labelDesignZone}"/></td>
      <td><a href="${pdf}">PDF</a> <a href="${single}">PDF of the label image</a> <a href="${img}">Image</a> <a href="${sample}">Sample PDF</a> <a href="${blank}">Blank sheet</a></td></tr>
  </c:forEach>
</table>
<c:if test="${not empty vrecord.vrecordSeq}"><p><img alt="label" src="${img}" width="306"/></p></c:if>
</body></html>
