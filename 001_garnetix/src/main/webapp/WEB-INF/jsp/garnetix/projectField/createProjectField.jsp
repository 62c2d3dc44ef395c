<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<html><head><title>Garnetix - Create project field</title></head>
<body>
<h1>Create project field</h1>
<p><a href="listAll.htm">Project fields</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<form method="post" action="createVprojectField.htm">
<table>
  <tr><td>Customer</td><td><input name="vprojectfieldCustomerId" value="${fn:escapeXml(empty vprojectfield.id.vprojectfieldCustomerId ? sessionScope.KEY_CURRENT_CUSTOMER_ID : vprojectfield.id.vprojectfieldCustomerId)}"/></td></tr>
  <tr><td>Project</td><td><input name="vprojectfieldProjectId" value="${fn:escapeXml(empty vprojectfield.id.vprojectfieldProjectId ? sessionScope.KEY_CURRENT_PROJECT_ID : vprojectfield.id.vprojectfieldProjectId)}"/></td></tr>
  <tr><td>Name</td><td><input name="vprojectfieldName" value="${fn:escapeXml(vprojectfield.id.vprojectfieldName)}"/></td></tr>
  <tr><td>Type</td><td><input name="vprojectfieldType" value="${fn:escapeXml(vprojectfield.vprojectfieldType)}"/></td></tr>
  <tr><td>Desc</td><td><input name="vprojectfieldDesc" value="${fn:escapeXml(vprojectfield.vprojectfieldDesc)}"/></td></tr>
  <tr><td>AssignedSeq</td><td><input name="vprojectfieldAssignedSeq" value="${fn:escapeXml(vprojectfield.vprojectfieldAssignedSeq)}"/></td></tr>
  <tr><td>Mask</td><td><input name="vprojectfieldMask" value="${fn:escapeXml(vprojectfield.vprojectfieldMask)}"/></td></tr>
  <tr><td>MinLength</td><td><input name="vprojectfieldMinLength" value="${fn:escapeXml(vprojectfield.vprojectfieldMinLength)}"/></td></tr>
  <tr><td>MaxLength</td><td><input name="vprojectfieldMaxLength" value="${fn:escapeXml(vprojectfield.vprojectfieldMaxLength)}"/></td></tr>
  <tr><td>Key</td><td><input name="vprojectfieldKey" value="${fn:escapeXml(vprojectfield.vprojectfieldKey)}"/></td></tr>
  <tr><td>Required</td><td><input name="vprojectfieldRequired" value="${fn:escapeXml(vprojectfield.vprojectfieldRequired)}"/></td></tr>
  <tr><td>DisplayInDetail</td><td><input name="vprojectfieldDisplayInDetail" value="${fn:escapeXml(vprojectfield.vprojectfieldDisplayInDetail)}"/></td></tr>
  <tr><td>DisplayInList</td><td><input name="vprojectfieldDisplayInList" value="${fn:escapeXml(vprojectfield.vprojectfieldDisplayInList)}"/></td></tr>
  <tr><td>Sort</td><td><input name="vprojectfieldSort" value="${fn:escapeXml(vprojectfield.vprojectfieldSort)}"/></td></tr>
  <tr><td>Sortseq</td><td><input name="vprojectfieldSortseq" value="${fn:escapeXml(vprojectfield.vprojectfieldSortseq)}"/></td></tr>
  <tr><td>Unique</td><td><input name="vprojectfieldUnique" value="${fn:escapeXml(vprojectfield.vprojectfieldUnique)}"/></td></tr>
  <tr><td>Searchable</td><td><input name="vprojectfieldSearchable" value="${fn:escapeXml(vprojectfield.vprojectfieldSearchable)}"/></td></tr>
  <tr><td>Updatable</td><td><input name="vprojectfieldUpdatable" value="${fn:escapeXml(vprojectfield.vprojectfieldUpdatable)}"/></td></tr>
  <tr><td>DupKey</td><td><input name="vprojectfieldDupKey" value="${fn:escapeXml(vprojectfield.vprojectfieldDupKey)}"/></td></tr>
  <tr><td>ScanKey</td><td><input name="vprojectfieldScanKey" value="${fn:escapeXml(vprojectfield.vprojectfieldScanKey)}"/></td></tr>
  <tr><td>Prompt</td><td><input name="vprojectfieldPrompt" value="${fn:escapeXml(vprojectfield.vprojectfieldPrompt)}"/></td></tr>
  <tr><td>SampleValue</td><td><input name="vprojectfieldSampleValue" value="${fn:escapeXml(vprojectfield.vprojectfieldSampleValue)}"/></td></tr>
  <tr><td>Source</td><td><input name="vprojectfieldSource" value="${fn:escapeXml(vprojectfield.vprojectfieldSource)}"/></td></tr>
  <tr><td>Hash</td><td><input name="vprojectfieldHash" value="${fn:escapeXml(vprojectfield.vprojectfieldHash)}"/></td></tr>
  <tr><td>OutputMask</td><td><input name="vprojectfieldOutputMask" value="${fn:escapeXml(vprojectfield.vprojectfieldOutputMask)}"/></td></tr>
  <tr><td>ColumnNumber</td><td><input name="vprojectfieldColumnNumber" value="${fn:escapeXml(vprojectfield.vprojectfieldColumnNumber)}"/></td></tr>
  <tr><td>Format</td><td><input name="vprojectfieldFormat" value="${fn:escapeXml(vprojectfield.vprojectfieldFormat)}"/></td></tr>
  <tr><td>UserDefField1</td><td><input name="vprojectfieldUserDefField1" value="${fn:escapeXml(vprojectfield.vprojectfieldUserDefField1)}"/></td></tr>
  <tr><td>UserDefField2</td><td><input name="vprojectfieldUserDefField2" value="${fn:escapeXml(vprojectfield.vprojectfieldUserDefField2)}"/></td></tr>
  <tr><td>UserDefField3</td><td><input name="vprojectfieldUserDefField3" value="${fn:escapeXml(vprojectfield.vprojectfieldUserDefField3)}"/></td></tr>
  <tr><td>UserDefField4</td><td><input name="vprojectfieldUserDefField4" value="${fn:escapeXml(vprojectfield.vprojectfieldUserDefField4)}"/></td></tr>
  <tr><td>UserDefField5</td><td><input name="vprojectfieldUserDefField5" value="${fn:escapeXml(vprojectfield.vprojectfieldUserDefField5)}"/></td></tr>
  <tr><td>UserDefField6</td><td><input name="vprojectfieldUserDefField6" value="${fn:escapeXml(vprojectfield.vprojectfieldUserDefField6)}"/></td></tr>
  <tr><td>UserDefField7</td><td><input name="vprojectfieldUserDefField7" value="${fn:escapeXml(vprojectfield.vprojectfieldUserDefField7)}"/></td></tr>
  <tr><td>UserDefField8</td><td><input name="vprojectfieldUserDefField8" value="${fn:escapeXml(vprojectfield.vprojectfieldUserDefField8)}"/></td></tr>
  <tr><td>UserDefField9</td><td><input name="vprojectfieldUserDefField9" value="${fn:escapeXml(vprojectfield.vprojectfieldUserDefField9)}"/></td></tr>
  <tr><td>UserDefField10</td><td><input name="vprojectfieldUserDefField10" value="${fn:escapeXml(vprojectfield.vprojectfieldUserDefField10)}"/></td></tr>
</table>
<button type="submit">Create</button>
</form>
<h2>Or load project fields from a CSV file</h2>
<form method="post" action="../upload/processFile.htm" enctype="multipart/form-data">
  <input type="file" name="file"/> Delimiter <input name="delimeter" value=";" size="2"/>
  <label><input type="checkbox" name="updateExisting" value="true"/> update existing</label>
  <button type="submit">Upload</button>
</form>
</body></html>
