<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Transfer record</title></head>
<body>
<h1>Transfer record ${vrecord.vrecordId}</h1>
<p>Sequence ${vrecord.vrecordSeq}, location ${vrecord.vrecordLocation}, prior location ${vrecord.vrecordPriorLocation}, status ${vrecord.vrecordStatus}</p>
<form method="get" action="transferRecordAsJnlp.htm">
  <input type="hidden" name="vrecordSeq" value="${vrecord.vrecordSeq}"/>
  <label>Destination <input name="vrecordLocation"/></label>
  <c:if test="${PromptForReasonCode}"><label>Reason <input name="vrecordUserDefField1"/></label></c:if>
  <button type="submit">Transfer</button>
</form>
<p><a href="../audit/listAllByRecord.htm?recordId=${vrecord.vrecordSeq}">Audit trail</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
