<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html><head><title>Garnetix - E-mail</title></head>
<body>
<c:choose>
<c:when test="${not empty param.vboxId}">
<h1>E-mail box ${param.vboxId}</h1>
<form method="post" action="../box/sendMail.htm"><input type="hidden" name="vboxId" value="${param.vboxId}"/>
</c:when>
<c:otherwise>
<h1>E-mail record ${param.vrecordId}</h1>
<form method="post" action="../recordFields/sendMail.htm"><input type="hidden" name="vrecordId" value="${param.vrecordId}"/>
</c:otherwise>
</c:choose>
  <label>To <input name="to"/></label>
  <label>Subject <input name="subject"/></label>
  <label>Message <textarea name="message"></textarea></label>
  <button type="submit">Send</button>
</form>
<p><a href="single-page-layout.htm">Home</a></p>
</body></html>
