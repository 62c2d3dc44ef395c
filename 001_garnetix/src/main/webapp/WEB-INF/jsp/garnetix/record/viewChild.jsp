<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - Child records</title></head>
<body>
<h1>${param.vrecordUserDefField1} records of record ${paramVrecord.vrecordSeq}</h1>
<c:if test="${empty childHashSet}"><p>No child records.</p></c:if>
<c:set var="rows" value="${childHashSet}"/>
<c:if test="${not empty rows}"><%@ include file="recordRows.jspf" %></c:if>
</body></html>
