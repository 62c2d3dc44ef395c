<%@ include file="createLocationJnlp.jsp" %>
