<%-- the detail of one record for record/findByVrecordIdForDataGrid --%>
<%@ include file="listOne.jsp" %>
