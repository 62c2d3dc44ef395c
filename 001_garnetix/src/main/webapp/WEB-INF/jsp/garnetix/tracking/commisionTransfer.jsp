<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:set var="trackingModeDefault" value="1" scope="request"/>
<jsp:include page="commisionRecords.jsp"/>
