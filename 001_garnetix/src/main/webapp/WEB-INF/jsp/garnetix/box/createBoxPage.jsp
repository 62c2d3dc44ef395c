<html><head><title>Garnetix - Create box</title></head>
<body>
<h1>Create a box of layout <span id="layout">${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}</span></h1>
<form id="changeLayout"><label>Layout <input name="vprintlayoutId" value="${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}"/></label> <button type="submit">Use this layout</button></form>
<form method="post" action="../search/createBoxForm.htm" id="box">
  <div id="fields"></div>
  <button type="submit">Create</button>
</form>
<p><a href="listAllBoxesWithMenu.htm">Boxes</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<script>
// the layout's variable fields (VariableFieldNameN, VariableFieldPromptN) are the box form's fields
fetch('../printlayout/get.htm?vprintlayoutId=' + encodeURIComponent('${sessionScope.KEY_CURRENT_PRINT_LAYOUT_ID}'), {headers: {'Accept': 'application/json'}})
  .then(function (r) { return r.text(); }).then(function (body) {
    // the stored properties come back as plain text, or as a JSON string or object
    var props; try { props = JSON.parse(body); } catch (e) { props = body; }
    if (typeof props === 'string') {
      var parsed = {};
      props.split(/\r?\n/).forEach(function (line) { var i = line.indexOf('='); if (i > 0) parsed[line.substring(0, i).trim()] = line.substring(i + 1).trim(); });
      props = parsed;
    }
    var html = '';
    for (var i = 1; i <= parseInt(props.NumberOfVariableFields || '0'); i++) {
      var name = props['VariableFieldName' + i];
      html += '<label>' + (props['VariableFieldPrompt' + i] || name) + ' <input name="' + name + '"/></label><br/>';
    }
    document.getElementById('fields').innerHTML = html;
  });
document.getElementById('changeLayout').onsubmit = function (e) {
  e.preventDefault();
  fetch('../printlayout/changeVprintlayout.htm', {method: 'POST', headers: {'Accept': 'application/json'}, body: new URLSearchParams(new FormData(this))})
    .then(function () { location.reload(); });
};
</script>
</body></html>
