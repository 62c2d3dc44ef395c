<%@ include file="listOne.jsp" %>
