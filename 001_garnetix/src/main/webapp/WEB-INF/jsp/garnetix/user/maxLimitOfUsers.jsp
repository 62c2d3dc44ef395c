<html><head><title>Garnetix - User limit reached</title></head>
<body>
<h1>User limit reached</h1>
<p class="error">Customer ${sessionScope.KEY_CURRENT_CUSTOMER_ID} may have ${customerProperties.NumberOfUsersAllowed} active users, and has them all.
 Inactivate a user or ask for more users before creating one.</p>
<p><a href="listAllPaginated.htm">Users</a> - <a href="../common/single-page-layout.htm">Home</a></p>
</body></html>
