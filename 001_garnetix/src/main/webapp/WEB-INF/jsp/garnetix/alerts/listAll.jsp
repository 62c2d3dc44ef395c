<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Alerts</title></head>
<body>
<h1>Alerts of ${sessionScope.KEY_CURRENT_CUSTOMER_ID}</h1>
<p><a href="../common/single-page-layout.htm">Home</a></p>
<table border="1">
<tr><th>#</th><th>Project</th><th>Alert</th><th>Description</th><th>Action</th><th>Priority</th><th>Status</th><th>Location</th><th>Queue</th>
<th>Source</th><th>For user</th><th>Target date</th><th>Expires</th><th>Created</th><th>By</th></tr>
<c:forEach var="alert" items="${alerts}">
<tr><td>${alert.valertSeq}</td><td><c:out value="${alert.valertProjectId}"/></td><td><c:out value="${alert.valertId}"/></td>
<td><c:out value="${alert.valertDesc}"/></td><td><c:out value="${alert.valertAction}"/></td><td><c:out value="${alert.valertPriority}"/></td>
<td><c:out value="${alert.valertStatus}"/></td><td><c:out value="${alert.valertLocation}"/></td><td><c:out value="${alert.valertQueue}"/></td>
<td><c:out value="${alert.valertSource}"/></td><td><c:out value="${alert.valertTargetUserId}"/></td><td><c:out value="${alert.valertTargetYyyymmddhhmmss}"/></td>
<td><c:out value="${alert.valertExpireYyyymmddhhmmss}"/></td><td><c:out value="${alert.valertCreateYyyymmddhhmmss}"/></td><td><c:out value="${alert.valertCreateUserId}"/></td></tr>
</c:forEach>
</table>
</body></html>
