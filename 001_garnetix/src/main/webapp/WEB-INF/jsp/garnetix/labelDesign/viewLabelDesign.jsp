<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Label design</title></head>
<body>
<h1>Label design ${vlabeldesign.vlabeldesignId}: ${labelDesignProperties.labelDesignName}</h1>
<p>${vlabeldesign.vlabeldesignDesc} - customer ${vlabeldesign.vlabeldesignCustomerId}, project ${vlabeldesign.vlabeldesignProjectId},
 status ${vlabeldesign.vlabeldesignStatus}; ${labelDesignProperties.numberOfElements} elements</p>
<table border="1">
  <tr><th>Index</th><th>Name</th><th>Type</th><th>Field</th><th>X</th><th>Y</th><th>Width</th><th>Height</th><th>Font</th><th>Size</th></tr>
  <c:forEach var="e" items="${labelDesignProperties.elements}">
    <tr><td>${e.elementIndex}</td><td>${e.elementName}</td><td>${e.elementType}</td><td>${e.elementField}</td>
      <td>${e.elementX}</td><td>${e.elementY}</td><td>${e.elementWidth}</td><td>${e.elementHeight}</td>
      <td>${e.textFont}</td><td>${e.textFontSize}</td></tr>
  </c:forEach>
</table>
<p><a href="editLabelDesign.htm?id=${vlabeldesign.vlabeldesignId}">Edit</a> - <a href="listAll.htm">Label designs</a></p>
</body></html>
