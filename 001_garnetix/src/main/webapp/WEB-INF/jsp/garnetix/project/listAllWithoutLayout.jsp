<jsp:include page="listAll.jsp"/>
