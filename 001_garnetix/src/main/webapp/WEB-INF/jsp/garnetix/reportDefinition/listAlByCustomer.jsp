<%@ include file="listAll.jsp" %>
