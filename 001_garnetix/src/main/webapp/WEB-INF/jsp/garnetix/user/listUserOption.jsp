<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<select name="vuserId">
<c:forEach items="${users}" var="u"><option value="<c:out value="${u.vuserId}"/>"><c:out value="${u.vuserId}"/> - ${u.vuserName} (${u.vuserCustomerId})</option>
</c:forEach>
</select>
