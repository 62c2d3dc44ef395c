<% response.sendRedirect(request.getContextPath() + "/garnetix/login/login.htm"); %>
