<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<div><b><c:out value="${vrecord.vrecordId}"/></b> <c:out value="${vrecord.vrecordDesc}"/><br/>
Barcode <c:out value="${vrecord.vrecordBarcode}"/>, location <c:out value="${vrecord.vrecordLocation}"/>, status <c:out value="${vrecord.vrecordStatus}"/>
<c:forEach items="${vrecordFields}" var="f"><br/><c:out value="${f.variableFieldPrompt}"/>: <c:out value="${f.inputTextName}"/></c:forEach></div>
