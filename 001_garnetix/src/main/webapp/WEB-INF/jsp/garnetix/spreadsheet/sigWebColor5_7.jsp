<%-- Topaz signature pad (SignaturePadMake=Topaz): the pad's own SigWeb service draws into the same page --%>
<%@ include file="signature.jsp" %>
