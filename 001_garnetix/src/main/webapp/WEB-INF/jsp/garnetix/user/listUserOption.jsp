<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<select name="vuserId">
<c:forEach items="${users}" var="u"><option value="${u.vuserId}">${u.vuserId} - ${u.vuserName} (${u.vuserCustomerId})</option>
</c:forEach>
</select>
