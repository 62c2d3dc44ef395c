<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<html><head><title>Garnetix - Retentions</title></head>
<body>
<h1>Retention schedules</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<table border="1">
  <tr><th>Customer</th><th>Schedule</th><th>Doctype</th><th>Active days</th><th>Inactive days</th><th>Archive queue</th><th>Archive method</th>
      <th>Destroy queue</th><th>Destroy method</th><th>Status</th><th>Updated</th><th></th></tr>
  <c:forEach var="r" items="${retentions}">
  <tr><td>${r.id.vretentionCustomerId}</td><td>${r.id.vretentionScheduleId}</td><td>${r.vretentionDoctypeId}</td>
      <td>${r.vretentionActiveDays}</td><td>${r.vretentionInactiveDays}</td><td>${r.vretentionArchiveQueue}</td><td>${r.vretentionArchiveMethod}</td>
      <td>${r.vretentionDestroyQueue}</td><td>${r.vretentionDestroyMethod}</td><td>${r.vretentionStatus}</td>
      <td>${r.vretentionUpdateYyyymmddhhmmss} ${r.vretentionUpdateUserId}</td>
      <td><a href="editRetention.htm?customerId=<c:out value="${r.id.vretentionCustomerId}"/>&amp;id=<c:out value="${r.id.vretentionScheduleId}"/>">Edit</a></td></tr>
  </c:forEach>
</table>
<h2>New retention schedule</h2>
<jsp:useBean id="now" class="java.util.Date"/>
<fmt:formatDate var="stamp" value="${now}" pattern="yyyyMMddHHmmss" timeZone="UTC"/>
<form method="post" action="createRetention.htm">
  <p>Customer <input name="id.vretentionCustomerId" value="${sessionScope.KEY_CURRENT_CUSTOMER_ID}"/>
     Schedule id <input name="id.vretentionScheduleId"/></p>
  <p>Doctype <input name="vretentionDoctypeId"/> Active days <input name="vretentionActiveDays"/> Inactive days <input name="vretentionInactiveDays"/></p>
  <p>Archive queue <input name="vretentionArchiveQueue"/> Archive method <input name="vretentionArchiveMethod"/></p>
  <p>Destroy queue <input name="vretentionDestroyQueue"/> Destroy method <input name="vretentionDestroyMethod"/></p>
  <p>Status <input name="vretentionStatus" value="Active"/></p>
  <p>User defined 1 <input name="vretentionUserDefField1"/> 2 <input name="vretentionUserDefField2"/>
     3 <input name="vretentionUserDefField3"/> 4 <input name="vretentionUserDefField4"/></p>
  <input type="hidden" name="vretentionCreateYyyymmddhhmmss" value="${stamp}"/>
  <input type="hidden" name="vretentionCreateUserId" value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/>
  <input type="hidden" name="vretentionUpdateYyyymmddhhmmss" value="${stamp}"/>
  <input type="hidden" name="vretentionUpdateUserId" value="${sessionScope.KEY_CURRENT_LOGGED_IN_USER_ID}"/>
  <button type="submit">Create</button>
</form>
</body></html>
