<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Edit box</title></head>
<body>
<h1>Edit box ${vbox.id.vboxId}</h1>
<c:if test="${empty vbox}"><p>No such box.</p></c:if>
<c:if test="${not empty vbox}">
<form method="post" action="saveBox.htm">
  <input type="hidden" name="vboxId" value="${vbox.id.vboxId}"/>
  <label>Location <input name="vboxLocation" value="${vbox.vboxLocation}"/></label><br/>
  <label>Sublocation <input name="vboxSublocation" value="${vbox.vboxSublocation}"/></label><br/>
  <label>Shelf <input name="vboxShelf" value="${vbox.vboxShelf}"/></label><br/>
  <label>Bin <input name="vboxBin" value="${vbox.vboxBin}"/></label><br/>
  <label>Description <input name="vboxDesc" value="${vbox.vboxDesc}"/></label><br/>
  <label>Status <input name="vboxStatus" value="${vbox.vboxStatus}"/></label><br/>
  <label>Destroy queue <input name="vboxDestroyQueue" value="${vbox.vboxDestroyQueue}"/></label><br/>
  <label>Destroy method <input name="vboxDestroyMethod" value="${vbox.vboxDestroyMethod}"/></label><br/>
  <label>Planned destroy <input name="vboxPlannedDestroyYyyymmddhhmmss" value="${vbox.vboxPlannedDestroyYyyymmddhhmmss}"/></label><br/>
  <label>Barcode <input name="vboxUserDefField2" value="${vbox.vboxUserDefField2}"/></label><br/>
  <label>Notes <input name="vboxUserDefField10" value="${vbox.vboxUserDefField10}"/></label><br/>
  <input type="hidden" name="vboxOutYyyymmddhhmmss" value="${vbox.vboxOutYyyymmddhhmmss}"/>
  <input type="hidden" name="vboxInYyyymmddhhmmss" value="${vbox.vboxInYyyymmddhhmmss}"/>
  <input type="hidden" name="vboxTransferYyyymmddhhmmss" value="${vbox.vboxTransferYyyymmddhhmmss}"/>
  <input type="hidden" name="vboxActualDestroyYyyymmddhhmmss" value="${vbox.vboxActualDestroyYyyymmddhhmmss}"/>
  <input type="hidden" name="vboxCreateYyyymmddhhmmss" value="${vbox.vboxCreateYyyymmddhhmmss}"/>
  <input type="hidden" name="vboxCreateUserId" value="${vbox.vboxCreateUserId}"/>
  <input type="hidden" name="vboxUpdateYyyymmddhhmmss" value="${vbox.vboxUpdateYyyymmddhhmmss}"/>
  <input type="hidden" name="vboxUserDefField1" value="${vbox.vboxUserDefField1}"/>
  <input type="hidden" name="vboxUserDefField3" value="${vbox.vboxUserDefField3}"/>
  <input type="hidden" name="vboxUserDefField4" value="${vbox.vboxUserDefField4}"/>
  <input type="hidden" name="vboxUserDefField5" value="${vbox.vboxUserDefField5}"/>
  <input type="hidden" name="vboxUserDefField6" value="${vbox.vboxUserDefField6}"/>
  <input type="hidden" name="vboxUserDefField7" value="${vbox.vboxUserDefField7}"/>
  <input type="hidden" name="vboxUserDefField8" value="${vbox.vboxUserDefField8}"/>
  <input type="hidden" name="vboxUserDefField9" value="${vbox.vboxUserDefField9}"/>
  <button type="submit">Save</button>
</form>
</c:if>
<p><a href="viewBoxPage.htm?vboxId=${vbox.id.vboxId}">View</a> - <a href="listAllBoxesWithMenu.htm">Boxes</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
