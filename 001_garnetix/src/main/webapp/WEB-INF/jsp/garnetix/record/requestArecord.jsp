<html><head><title>Garnetix - Request record</title></head>
<body>
<h1>Request record ${recordParam.vrecordSeq}</h1>
<p>Requestor ${vuser.vuserId}, location ${vuser.vuserLocation}</p>
<form method="post" action="requestMultipleRecord.htm">
  <input type="hidden" name="recordSequences" value="${recordParam.vrecordSeq}"/>
  <label>Deliver to location <input name="LocationRequired" value="${vuser.vuserLocation}"/></label>
  <label>Reason <input name="PromptForReasonCode"/></label>
  <label>Priority <select name="PromptForPriority"><option>Normal</option><option>Rush</option></select></label>
  <label>Pickup or delivery <select name="PromptForPickupOrDelivery"><option>Delivery</option><option>Pickup</option></select></label>
  <label>Required by <input name="PromptForRequiredBy"/></label>
  <label>Note <input name="PromptForNote"/></label>
  <label>E-mail addresses <input name="PromptForEmailAddresses"/></label>
  <button type="submit">Request</button>
</form>
<p><a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
