<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Create layouts and designs from files</title></head>
<body>
<h1>Create print layouts, label designs and label forms from properties files</h1>
<form method="post" action="../upload/createFormDesignAndLayoutInMassUpload.htm" enctype="multipart/form-data">
  <p><label>Files <input type="file" name="files" multiple="multiple" required="required"/></label></p>
  <p><label>Each file is a <select name="caseInt">
    <option value="1">print layout (LayoutName, Customer, Project)</option>
    <option value="2">label design (LabelDesignName, Customer, Project)</option>
    <option value="3">label form (FormName)</option>
    <option value="4">user list with their layouts (User1, PrintLayoutProperties1-1 ...)</option>
  </select></label></p>
  <button type="submit">Upload</button>
</form>
<p><a href="single-page-layout.htm">Home</a></p>
</body></html>
