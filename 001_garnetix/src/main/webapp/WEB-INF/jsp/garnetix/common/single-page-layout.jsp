<html><head><title>Garnetix</title></head>
<body>
<h1>Garnetix</h1>
<p>User ${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}, customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID}, project ${sessionScope.KEY_CURRENT_PROJECT_ID}, layout ${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}
 - <a href="../login/logout.htm">Logout</a></p>
<form method="post" action="../customer/changeCustomer.htm">Customer <input name="name" value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/> <button>Change customer</button></form>
<form method="post" action="../project/changeProject.htm">Project <input name="name" value="${sessionScope.KEY_CURRENT_PROJECT_ID}"/> <button>Change project</button> <button formaction="../project/changeProjectToDefault.htm">First project of the customer</button></form>
<form method="post" action="../printlayout/changeVprintlayout.htm">Layout <input name="vprintlayoutId" value="${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}"/> <button>Change layout</button></form>
<form method="post" action="../search/changePrintLayout.htm">Layout (search) <input name="name" value="${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}"/> <button>Change layout</button></form>
<form method="post" action="../user/changeUser.htm">User <input name="vuserId" value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/> <button>Change user</button> <button formaction="../user/setSeletedUserByCustomerId.htm">A user of the customer</button></form>
<form method="post" action="../user/listAllOnlineUsers.htm"><button>Users online</button> <button formaction="../user/totalOnlineUsers.htm">Number online</button> <button formaction="../customer/listAllOnlineCustomers.htm">Customers online</button></form>
<form action="../user/changePasswordPage.htm">Password of <input name="vuserId" value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/> <button>Change password</button> <button formaction="../user/changePasswordOfLoggedInUser.htm">Change my password</button></form>
<ul>
  <li><a href="../customer/listAll.htm">Customers</a></li>
  <li><a href="../project/listAll.htm">Projects</a></li>
  <li><a href="../projectField/listAll.htm">Project fields</a></li>
  <li><a href="../user/listAllPaginated.htm">Users</a></li>
  <li><a href="../role/listAll.htm">Roles</a></li>
  <li><a href="../userlayout/listAll.htm">User layouts</a></li>
  <li><a href="../printlayout/listAll.htm">Print layouts</a></li>
  <li><a href="../labelDesign/listAll.htm">Label designs</a></li>
  <li><a href="../labelform/listAllPage.htm">Label forms</a></li>
  <li><a href="../common/creatFormDesignAndLayoutInMass.htm">Create layouts and designs from files</a></li>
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
  <li><a href="../common/listAllScanners.htm">RFID readers</a></li>
  <li><a href="../tracking/checkInCheckOut.htm">Check-in / check-out and RFID commissioning</a></li>
  <li><a href="../tracking/searchSoldierPage.htm">Issue and return items</a></li>
  <li><a href="../spreadsheet/blankSheet.htm">Spreadsheet</a></li>
  <li><a href="../restful/getAllPortableItemsJsp.htm">Portable device</a></li>
  <li><a href="../reports/runReportPage.htm">Reports</a></li>
  <li><a href="../jasper/downloadPage.htm">Record reports (Excel, PDF, HTML)</a></li>
  <li><a href="../alerts/listAll.htm">Alerts</a></li>
  <li><a href="../upload/uploadPage.htm">Upload</a></li>
  <li><a href="../spreadsheet/scheduler.htm">Scheduler</a></li>
  <li><a href="../spreadsheet/dynamicPage.htm?page=align">Print alignment</a></li>
  <li><a href="../import/settings.htm">Import</a></li>
  <li><a href="../licence/getLicenceDate.htm">Licence</a></li>
  <li><a href="../common/listDirectory.htm">Server files</a></li>
  <li><a href="../common/news.htm">News</a></li>
  <li><a href="../common/help.htm">Help</a></li>
  <li><a href="../common/installRelease.htm">Install a release</a></li>
</ul>
</body></html>
