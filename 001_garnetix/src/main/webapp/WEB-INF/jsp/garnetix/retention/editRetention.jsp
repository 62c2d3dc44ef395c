<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><head><title>Garnetix - Edit retention</title></head>
<body>
<h1>Edit retention schedule</h1>
<p><a href="listAll.htm">Retentions</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<c:choose>
<c:when test="${empty vretention}"><p>No retention schedule <c:out value="${param.id}"/> for customer <c:out value="${param.customerId}"/></p></c:when>
<c:otherwise>
<jsp:useBean id="now" class="java.util.Date"/>
<fmt:formatDate var="stamp" value="${now}" pattern="yyyyMMddHHmmss" timeZone="UTC"/>
<form method="post" action="saveRetention.htm">
  <p>Customer <input name="vretentionCustomerId" value="<c:out value="${vretention.id.vretentionCustomerId}"/>" readonly/>
     Schedule id <input name="vretentionScheduleId" value="<c:out value="${vretention.id.vretentionScheduleId}"/>" readonly/></p>
  <p>Doctype <input name="vretentionDoctypeId" value="<c:out value="${vretention.vretentionDoctypeId}"/>"/>
     Active days <input name="vretentionActiveDays" value="<c:out value="${vretention.vretentionActiveDays}"/>"/>
     Inactive days <input name="vretentionInactiveDays" value="<c:out value="${vretention.vretentionInactiveDays}"/>"/></p>
  <p>Archive queue <input name="vretentionArchiveQueue" value="<c:out value="${vretention.vretentionArchiveQueue}"/>"/>
     Archive method <input name="vretentionArchiveMethod" value="<c:out value="${vretention.vretentionArchiveMethod}"/>"/></p>
  <p>Destroy queue <input name="vretentionDestroyQueue" value="<c:out value="${vretention.vretentionDestroyQueue}"/>"/>
     Destroy method <input name="vretentionDestroyMethod" value="<c:out value="${vretention.vretentionDestroyMethod}"/>"/></p>
  <p>Status <input name="vretentionStatus" value="<c:out value="${vretention.vretentionStatus}"/>"/></p>
  <p>User defined 1 <input name="vretentionUserDefField1" value="<c:out value="${vretention.vretentionUserDefField1}"/>"/>
     2 <input name="vretentionUserDefField2" value="<c:out value="${vretention.vretentionUserDefField2}"/>"/>
     3 <input name="vretentionUserDefField3" value="<c:out value="${vretention.vretentionUserDefField3}"/>"/>
     4 <input name="vretentionUserDefField4" value="<c:out value="${vretention.vretentionUserDefField4}"/>"/></p>
  <p>Created ${vretention.vretentionCreateYyyymmddhhmmss} by <c:out value="${vretention.vretentionCreateUserId}"/></p>
  <input type="hidden" name="vretentionCreateYyyymmddhhmmss" value="<c:out value="${vretention.vretentionCreateYyyymmddhhmmss}"/>"/>
  <input type="hidden" name="vretentionCreateUserId" value="<c:out value="${vretention.vretentionCreateUserId}"/>"/>
  <input type="hidden" name="vretentionUpdateYyyymmddhhmmss" value="${stamp}"/>
  <input type="hidden" name="vretentionUpdateUserId" value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/>
  <button type="submit">Save</button>
</form>
</c:otherwise>
</c:choose>
</body></html>
