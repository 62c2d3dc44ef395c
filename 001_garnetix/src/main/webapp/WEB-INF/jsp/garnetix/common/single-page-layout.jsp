<html><head><title>Garnetix</title></head>
<body>
<h1>Garnetix</h1>
<p>User ${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}, customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID}, project ${sessionScope.KEY_CURRENT_PROJECT_ID}, layout ${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}
 - <a href="../login/logout.htm">Logout</a></p>
<ul>
  <li><a href="../customer/listAll.htm">Customers</a></li>
  <li><a href="../project/listAll.htm">Projects</a></li>
  <li><a href="../projectField/listAll.htm">Project fields</a></li>
  <li><a href="../user/listAllPaginated.htm">Users</a></li>
  <li><a href="../role/listAll.htm">Roles</a></li>
  <li><a href="../userlayout/listAll.htm">User layouts</a></li>
  <li><a href="../printlayout/listAllByCustomer.htm">Print layouts</a></li>
  <li><a href="../labelDesign/listAll.htm">Label designs</a></li>
  <li><a href="../labelform/listAll.htm">Label forms</a></li>
  <li><a href="../retention/listAll.htm">Retentions</a></li>
  <li><a href="../reportDefinition/listAll.htm">Report definitions</a></li>
  <li><a href="../record/listAllWithMenu.htm">Records</a></li>
  <li><a href="../record/listAll.htm">Record actions (transfer, status, request, receive, queue, e-mail, delete)</a></li>
  <li><a href="../search/getAdvSearchPage.htm">Advanced search</a></li>
  <li><a href="../box/listAllBoxesWithMenu.htm">Boxes</a></li>
  <li><a href="../location/listAllPaginated.htm">Locations</a></li>
  <li><a href="../queue/listAll.htm">Queues</a></li>
  <li><a href="../queueItems/outBoxRecordsPage.htm">Outbox</a></li>
  <li><a href="../audit/listAll.htm">Audit</a></li>
  <li><a href="../history/listAll.htm">History</a></li>
  <li><a href="../tracking/getTrackingPage.htm">Tracking</a></li>
  <li><a href="../rfidscan/listAll.htm">RFID scans</a></li>
  <li><a href="../reports/runReportPage.htm">Reports</a></li>
  <li><a href="../upload/uploadPage.htm">Upload</a></li>
  <li><a href="../spreadsheet/scheduler.htm">Scheduler</a></li>
  <li><a href="../import/settings.htm">Import</a></li>
  <li><a href="../licence/getLicenceDate.htm">Licence</a></li>
  <li><a href="../common/listDirectory.htm">Server files</a></li>
  <li><a href="../common/news.htm">News</a></li>
</ul>
</body></html>
