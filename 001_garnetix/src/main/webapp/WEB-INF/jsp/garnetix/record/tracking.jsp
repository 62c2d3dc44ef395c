<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Tracking</title></head>
<body>
<h1>Tracking</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../rfidscan/listAll.htm">RFID scans</a>
 - <a href="../tracking/checkInCheckOut.htm">Check-in / check-out</a>
 - <a href="../tracking/commisionRecords.htm?returnPage=commisionRecords">RFID commissioning</a></p>
<p><c:out value="${trackingPojo.message}"/> (RFID ${RFID}, create record ${CreateRecord}, create box ${CreateBox})</p>
<p><a href="../record/listAllWithMenu.htm">Records</a> (the record seq is shown there)</p>
<h2><c:out value="${trackingPojo.dataJPanelLabel}"/></h2>
<form method="post" action="../tracking/jnlpTracking.htm" target="result">
  Record seq (location or box id) <input name="vrecordUserDefField3"/>
  Item <select name="vrecordUserDefField1"><option value="Vrecord">Record</option><option value="Vlocation">Location</option><option value="Vbox">Box</option></select><br/>
  RFID <input name="vrecordRfid"/> Location <input name="vrecordLocation"/> Status <input name="vrecordStatus"/>
  Notes <input name="vrecordNotes"/> Reason <input name="vrecordUserDefField2"/>
  <button type="submit">Update record</button>
</form>
<h2>Change the RFID of a record</h2>
<form method="post" action="../tracking/changeRfidOfRecord.htm" target="result">
  Record seq <input name="vrecordSeq"/> New RFID <input name="vrecordRfid" size="30"/> <button type="submit">Commission</button>
</form>
<iframe name="result" width="100%" height="60"></iframe>
</body></html>
