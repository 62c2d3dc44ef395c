<%-- the detail of one record for record/findByVrecordIdForQueueItemDetail --%>
<%@ include file="listOne.jsp" %>
