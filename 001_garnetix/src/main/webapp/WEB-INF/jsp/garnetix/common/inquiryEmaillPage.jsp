<html><head><title>Garnetix - Ask sales or support</title></head>
<body>
<h1>Ask sales or support</h1>
<p><a href="single-page-layout.htm">Home</a> - <a href="help.htm">Help</a></p>
<form method="post" action="../inquiry/sendInquiryMail.htm">
  <p><label>First name <input name="fname"/></label> <label>Last name <input name="lname"/></label> <label>Title <input name="title"/></label></p>
  <p><label>Company <input name="company"/></label> <label>Address <input name="address" size="50"/></label></p>
  <p><label>E-mail <input name="email"/></label> <label>Phone <input name="phone"/></label></p>
  <p><label>Inquiry <select name="support_type"><option>Sales</option><option>Support</option></select></label>
     <label>Industry <input name="industry"/></label></p>
  <p><label>System requirements <textarea name="sysreq"></textarea></label> <label>Problems <textarea name="problems"></textarea></label></p>
  <p><label>Current system <textarea name="current_system"></textarea></label> <label>Requirements <textarea name="requirements"></textarea></label></p>
  <input type="hidden" name="hostname" value="${pageContext.request.remoteHost}"/>
  <button>Send</button>
</form>
</body></html>
