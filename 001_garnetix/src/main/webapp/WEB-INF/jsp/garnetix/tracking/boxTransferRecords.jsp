<html><head><title>Garnetix - Transfer boxes</title></head>
<body>
<h1>Transfer boxes</h1>
<p>A box moves with the records it holds.</p>
<form method="get" action="../box/transferBox.htm">
  <label>Box ids (comma separated) <input name="recordOrBoxSequences" value="${param.vboxId}"/></label>
  <label>Destination <input name="destLocation"/></label>
  <button type="submit">Transfer</button>
</form>
<p><a href="../box/listAllBoxesWithMenu.htm">Boxes</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
