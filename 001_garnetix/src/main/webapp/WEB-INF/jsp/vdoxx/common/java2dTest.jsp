<html><head><title>Garnetix - Drawing test</title></head>
<body>
<h1>Drawing test</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../common/help.htm">Help</a></p>
<p>The server draws the labels of records with Java 2D, as a PNG image.</p>
<form action="../jasper/download/viewImage.htm">Record numbers (Record#) <input name="recordSeq"/> <input name="recordSeq"/> <button>Draw</button></form>
</body></html>
