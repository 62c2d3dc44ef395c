<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- signature pad: the drawing is sent as a PNG data URL (imageValue) to search/uploadSignature --%>
<html><head><title>Garnetix - Signature</title></head>
<body>
<h1>Signature</h1>
<c:if test="${not empty importPathNotSetMessage}"><p>${importPathNotSetMessage}</p></c:if>
<canvas id="pad" width="500" height="150" style="border:1px solid black"></canvas><br/>
<button id="clear">Clear</button> <button id="save">Save signature</button>
<p id="result"></p>
<script>
var pad = document.getElementById('pad'), g = pad.getContext('2d'), drawing = false;
function at(e) { var r = pad.getBoundingClientRect(); return [e.clientX - r.left, e.clientY - r.top]; }
pad.onmousedown = function (e) { drawing = true; g.beginPath(); g.moveTo.apply(g, at(e)); };
pad.onmousemove = function (e) { if (drawing) { g.lineTo.apply(g, at(e)); g.stroke(); } };
window.onmouseup = function () { drawing = false; };
document.getElementById('clear').onclick = function () { g.clearRect(0, 0, pad.width, pad.height); };
document.getElementById('save').onclick = function () {
  fetch('${pageContext.request.contextPath}/garnetix/search/uploadSignature.htm', {method: 'POST', credentials: 'same-origin',
      headers: {'Accept': 'application/json'}, body: new URLSearchParams({imageValue: pad.toDataURL('image/png')})})
    .then(function (r) { return r.json(); })
    .then(function (res) { document.getElementById('result').textContent = res.status + ': ' + res.message; });
};
</script>
</body></html>
