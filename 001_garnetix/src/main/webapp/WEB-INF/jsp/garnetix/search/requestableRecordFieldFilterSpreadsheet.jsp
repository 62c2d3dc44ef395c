<%@ include file="requestableRecordFieldFilter.jsp" %>
