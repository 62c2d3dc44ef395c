<%-- signature capture opened from the tracking screens (fingerprint/signaturepage.htm) --%>
<%@ include file="../spreadsheet/signature.jsp" %>
