<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Scheduled jobs</title></head>
<body>
<h1>Scheduled import and export jobs</h1>
<p><a href="../common/single-page-layout.htm">Home</a> - <a href="../common/listDirectoryAndFile.htm?mode=4&amp;downloadable=true">Import folder</a>
 - <a href="../common/listDirectoryAndFile.htm?mode=5&amp;downloadable=true">Import reports</a></p>
<c:if test="${not empty importPathNotSetMessage}"><p class="error"><c:out value="${importPathNotSetMessage}"/></p></c:if>
<h2>Customer settings</h2>
<table border="1">
<c:forEach var="property" items="${customerProperties}"><tr><td><c:out value="${property.key}"/></td><td><c:out value="${property.value}"/></td></tr></c:forEach>
</table>
<h2>Run a job now</h2>
<form method="post" action="callScheduledMethod.htm">
  <p><label>Job <select name="methodName">
    <option value="recordImporter">Import the records of the import folder</option>
    <option value="exportData">Export the records of the layout</option>
    <option value="exportDataFromProperties">Export the customer's settings</option>
    <option value="copyAndRename">Copy and rename the import file</option>
    <option value="linkToParent">Link the imported records to their parents</option>
    <option value="createMissingVrecordField">Create missing record fields</option>
    <option value="updateVrecordOrigLocation">Update the original locations</option>
    <option value="removeDuplicateBarcode">Remove records with a duplicate barcode</option>
    <option value="removeAllRecordOfLayout">Remove all records of the layout</option>
    <option value="printNoGod">Test message</option>
  </select></label> (or several, comma separated, each with its layout)</p>
  <p><label>Customer <input name="customerId" value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/></label>
     <label>Project <input name="projectId" value="${sessionScope.KEY_CURRENT_PROJECT_ID}"/></label>
     <label>Layout <input name="layoutId" value="${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}"/></label>
     <label>User <input name="userId" value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/></label></p>
  <p><button>Run</button> <button formaction="callScheduler.htm">Run the scheduled record import (cron.properties)</button>
     <button formaction="statusCheck.htm?mode=1">Records loaded</button></p>
</form>
</body></html>
