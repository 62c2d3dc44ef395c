<html><head><title>Garnetix - Install a release</title></head>
<body>
<h1>Install a release</h1>
<p><a href="single-page-layout.htm">Home</a> - <a href="listDirectoryAndFile.htm?mode=6&amp;downloadable=true">Releases on this server</a></p>
<form id="install" action="runBatchFile.htm">
  <label>Release file URL <input name="fileUrl" size="80"/></label>
  <label>Into <select name="mode"><option value="6">the release folder of the backups</option><option value="">the installation folder</option></select></label>
  <input type="hidden" name="batchFileName" value="install"/>
  <button>Install</button>
</form>
<p>Status: <span id="status"></span></p>
<script>
document.getElementById('install').onsubmit = function () {
  var status = document.getElementById('status');
  fetch('runBatchFile.htm?' + new URLSearchParams(new FormData(this)), {credentials: 'same-origin'}).then(function (r) { return r.json(); })
    .then(function (job) {
      status.textContent = job.status;
      var poll = setInterval(function () {
        fetch('installStatus.htm?jobId=' + encodeURIComponent(job.message), {credentials: 'same-origin'}).then(function (r) { return r.text(); })
          .then(function (text) { status.textContent = text; if (!/^(STARTED|DOWNLOADING)/.test(text)) clearInterval(poll); });
      }, 1000);
    });
  return false;
};
</script>
</body></html>
