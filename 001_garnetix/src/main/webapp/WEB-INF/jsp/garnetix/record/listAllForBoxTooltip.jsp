<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<table border="1"><tr><th>Seq</th><th>Record</th><th>Location</th><th>Status</th></tr>
<c:forEach items="${records}" var="r"><tr><td>${r.vrecordSeq}</td><td>${r.vrecordId}</td><td>${r.vrecordLocation}</td><td>${r.vrecordStatus}</td></tr></c:forEach>
</table>
