<html><head><title>Garnetix - Help</title></head>
<body>
<h1>Help</h1>
<p><a href="single-page-layout.htm">Home</a></p>
<ul>
  <li><a href="userManual.htm">User manual</a></li>
  <li><a href="news.htm">News: build and licence</a></li>
  <li><a href="licence.htm">Licence agreement</a></li>
  <li><a href="inquiryEmaillPage.htm">Ask sales or support</a></li>
  <li><a href="listAllGarnetixLabelProperties.htm">Server labels</a></li>
  <li><a href="listAllProjectConfigWarnings.htm">Configuration warnings</a></li>
  <li><a href="java2dTest.htm">Drawing test</a></li>
  <li><a href="about.htm">About this server</a></li>
</ul>
</body></html>
