<%@ include file="listAllByQueueId.jsp" %>
