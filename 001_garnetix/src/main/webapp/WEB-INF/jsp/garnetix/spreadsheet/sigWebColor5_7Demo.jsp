<%-- Topaz signature pad demo (SignaturePadMake=TopazDemo) --%>
<%@ include file="signature.jsp" %>
