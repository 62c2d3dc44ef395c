<html><head><title>Garnetix - Record reports</title></head>
<body>
<h1>Record reports</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<p>All records of the customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID}: <a href="download/xls.htm">Excel</a> - <a href="download/viewHtml.htm">HTML</a></p>
<form action="download/pdf.htm">PDF of the records with these numbers (Record#):
  <input name="recordSeq"/> <input name="recordSeq"/> <input name="recordSeq"/> <button>PDF</button></form>
<form action="download/viewImage.htm">Image of the records with these numbers (Record#):
  <input name="recordSeq"/> <input name="recordSeq"/> <input name="recordSeq"/> <button>Image</button></form>
</body></html>
