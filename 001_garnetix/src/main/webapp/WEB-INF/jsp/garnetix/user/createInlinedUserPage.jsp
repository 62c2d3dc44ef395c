<%-- the user form opened from the location pages (vuserUserDefField10=source:createLocation) --%>
<jsp:include page="createUserPage.jsp"/>
