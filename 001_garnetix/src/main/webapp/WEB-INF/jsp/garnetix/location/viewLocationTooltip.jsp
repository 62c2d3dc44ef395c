<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div><b><c:out value="${vlocation.id.vlocation}"/></b> <c:out value="${vlocation.vlocationDesc}"/><br/>
Type <c:out value="${vlocation.vlocationType}"/>, site <c:out value="${vlocation.vlocationUserDefField3}"/>, status <c:out value="${vlocation.vlocationStatus}"/></div>
