<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Print queue labels</title></head>
<body>
<h1>Print labels of queue <c:out value="${vqueue.id.vqueueId}"/> (form type <c:out value="${vqueue.vqueueUserDefField1}"/>)</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../queue/listAll.htm">Queues</a></p>
<c:url var="report" value="../label/printQueueItemInPdf.htm"><c:param name="vqueueId" value="${vqueue.id.vqueueId}"/></c:url>
<p><a href="${report}">Queue report (PDF)</a></p>
<table border="1" id="designs">
  <tr><th>Label design</th><th>Label form</th><th>Zone</th><th></th></tr>
  <c:forEach var="m" items="${vprintLayoutProperties.labelDesignAndFormAndZoneMapping}">
    <c:url var="pdf" value="../label/viewPdfByQueueId.htm"><c:param name="vqueueId" value="${vqueue.id.vqueueId}"/><c:param name="vqueueUserDefField1" value="${m.labelDesignProperties}"/></c:url>
    <c:url var="img" value="../label/viewImageByQueueId.htm"><c:param name="vqueueId" value="${vqueue.id.vqueueId}"/><c:param name="vqueueUserDefField1" value="${m.labelDesignProperties}"/></c:url>
    <c:url var="blank" value="../label/viewBlankSheet.htm"><c:param name="vlabelformId" value="${m.formDesignProperties}"/></c:url>
    <tr><td><c:out value="${m.labelDesignProperties}"/></td><td><c:out value="${m.formDesignProperties}"/></td><td><c:out value="${m.labelDesignZone}"/></td>
      <td><a href="${pdf}">PDF</a> <a href="${img}">Image</a> <a href="${blank}">Blank sheet</a></td></tr>
  </c:forEach>
</table>
</body></html>
