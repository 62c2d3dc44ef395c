/*
 * Handles browser login and logout. A POST rejects blank input, asks CommonService for the user,
 * and on success fills GarnetixCache in a fixed order: user id, logged-in user entry, customer,
 * default project, layout image paths, roles, then online users. Logout removes the cached
 * selections and then invalidates the session.
 */
package com.garnetix.controller;

import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vuser;
import com.garnetix.service.CommonService;
import com.garnetix.service.VprintlayoutService;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Browser login and logout: checks the password with CommonService.login and fills the session
 * that the other controllers read, through GarnetixCache's own helpers.
 */
@Controller
public class LoginController {
	static Logger logger = Logger.getLogger(LoginController.class);

	@Autowired
	private CommonService commonService;

	@Autowired
	private VprintlayoutService vprintlayoutService;

	/**
	 * These two controllers are called directly from login, not through a request, to select the
	 * user's customer and then its default project.
	 */
	@Autowired
	private CustomerController customerController;

	@Autowired
	private ProjectController projectController;

	@RequestMapping(value = "/garnetix/login/login.htm", method = RequestMethod.GET)
	public String loginPage() {
		return "garnetix/login/login";
	}

	@RequestMapping(value = "/garnetix/login/login.htm", method = RequestMethod.POST)
	public String login(String userId, String password, ModelMap model, HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		// Stays null for blank input or a failed login; the form is then re-shown with the typed
		// user id and a message, but not the password.
		Vuser vuser = null;
		if (StringUtils.isBlank(userId) || StringUtils.isBlank(password)) {
			model.addAttribute("message", "Please enter user id and password");
		} else if ((vuser = commonService.login(userId, password)) == null) {
			model.addAttribute("message", "Invalid user id or password");
		}
		if (vuser == null) {
			model.addAttribute("userId", userId);
			return "garnetix/login/login";
		}
		logger.info("login of " + vuser.getVuserId() + " from " + request.getRemoteAddr());
		GarnetixCache.setCurrentLoggedinUserId(vuser.getVuserId());
		GarnetixCache.addLoggedInUserInCache();
		// The User form object carries the user's customer id in its name, as a customer selection
		// request would; null goes in as the second argument.
		User customer = new User();
		customer.setName(vuser.getVuserCustomerId());
		customerController.changeCustomer(customer, null, request, response);
		projectController.changeProjectToDefault(request, response);
		// Looks up layouts for whichever customer the change above left selected; a null list
		// skips the image paths.
		List<Vprintlayout> allLayouts = vprintlayoutService.findByCustomer(GarnetixCache.getSelectedCustomerId());
		if (allLayouts != null) {
			GarnetixCache.addImagePathInSession(allLayouts);
		}
		// The roles are stored as one string, e.g. {ADMIN,USER}; a null array becomes {}.
		GarnetixCache.setAttributeInSession(VirtualdoxxConstants.ROLES_IN_SESSION,
				ArrayUtils.toString(commonService.getRolesAsArray(vuser.getVuserId())));
		GarnetixCache.refreshOnlineUsers();
		return "redirect:/garnetix/common/single-page-layout.htm";
	}

	@RequestMapping(value = "/garnetix/login/logout.htm")
	public String logout(HttpSession session) {
		// The cache entries are removed while the session is still valid; after invalidate() the
		// session can no longer be used.
		GarnetixCache.removeCurrentLoggedinUser();
		GarnetixCache.removeSelectedPrintLayoutId();
		GarnetixCache.removeSelectedProjectId();
		GarnetixCache.removeSelectedCustomerId();
		GarnetixCache.removeCurrentLoggedinUserId();
		session.invalidate();
		return "redirect:/garnetix/login/login.htm";
	}
}
