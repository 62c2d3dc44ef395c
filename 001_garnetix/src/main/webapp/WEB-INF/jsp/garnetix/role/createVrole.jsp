<html><head><title>Garnetix - Create role</title></head>
<body>
<h1>Give a user a role</h1>
<p><a href="listAll.htm">Roles</a> - <a href="../common/single-page-layout.htm">Home</a></p>
<form method="post" action="createVrole.htm">
  User <input name="vroleUserId"/>
  Role <select name="vrole"><option>GarnetixCustomerAdmin</option><option>GarnetixProjectAdmin</option><option>GarnetixLocationAdmin</option>
  <option>GarnetixUser</option><option>GarnetixRequestor</option></select>
  <button type="submit">Create</button>
</form>
</body></html>
