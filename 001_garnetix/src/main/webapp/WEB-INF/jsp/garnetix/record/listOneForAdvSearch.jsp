<%-- the detail of one record for record/findByVrecordIdForAdvSearch --%>
<%@ include file="listOne.jsp" %>
