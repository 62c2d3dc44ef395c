<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Records of the customer</title></head>
<body>
<h1>Records of customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID}</h1>
<c:set var="rows" value="${records}"/>
<%@ include file="recordRows.jspf" %>
</body></html>
