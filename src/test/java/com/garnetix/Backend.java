package com.garnetix;

import java.beans.PropertyDescriptor;

import org.apache.commons.beanutils.PropertyUtils;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vbox;
import com.garnetix.jpa.VboxId;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.VqueueId;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vrecord;

/** The started war's backend (DocController over HttpInvoker), for making the rows a test works on. */
public class Backend {
	/**
	 * Built when the class is first loaded, so WebClient.BASE must already address the running
	 * war; a failure here surfaces as a class initialisation error.
	 */
	public static final DocController DOC = proxy();

	private static DocController proxy() {
		HttpInvokerProxyFactoryBean factory = new HttpInvokerProxyFactoryBean();
		factory.setServiceUrl(WebClient.BASE + "/remoting/DocController");
		factory.setServiceInterface(DocController.class);
		// Outside a Spring container nothing else calls this, and the proxy only exists after it
		// has run.
		factory.afterPropertiesSet();
		return (DocController) factory.getObject();
	}

	/** The location of the customer, made active if it is not there. */
	public static Vlocation location(String customerId, String location) throws Exception {
		// Looking the location up first lets repeated runs reuse it. A found row is returned as it
		// is, even if it is not active.
		Vlocation found = DOC.getVlocation(new VlocationId(customerId, location));
		if (found != null) {
			return found;
		}
		// Blanking comes first so the setters below override the empty strings.
		Vlocation made = blank(new Vlocation(new VlocationId(customerId, location)));
		made.setVlocationType("Office");
		made.setVlocationDesc(location + " desc");
		made.setVlocationStatus("Active");
		DOC.persist(made);
		return made;
	}

	/** A new record of the customer, project and layout at the location. */
	public static Vrecord record(String customerId, String projectId, String layoutId, String recordId, String location,
			String boxId) {
		// Every call creates a new record and never looks up an existing one, so the record id
		// should be unique per run. The arguments are positional.
		return DOC.createVrecord("0", customerId, projectId, location, location, "", "", "", "", "", recordId + "BC",
				recordId, recordId + " desc", "", layoutId, "", "Active", "", "", "", null, null, null, "", "", boxId,
				"20260101120000", "admin", "20260101120000", "admin", "", "", "", "", "", "", "", "", "", "", "test",
				"127.0.0.1");
	}

	/** A new box of the customer and project at the location, of the layout. */
	public static Vbox box(String customerId, String projectId, String boxId, String location, String layoutId) {
		return DOC.createVbox(customerId, projectId, boxId, location, "", "", "", boxId + " desc", "Active", "", "", "",
				"", "", "", "", null, "20260101120000", "admin", "20260101120000", "admin", layoutId, boxId + "BC", "", "",
				"", "", "", "", "", "", "test", "127.0.0.1");
	}

	/** The print layout of the customer with these properties (key=value lines) and request queue (attribute 2), made if it is not there. */
	public static Vprintlayout layout(String customerId, String layoutId, String requestQueue, String properties)
			throws Exception {
		// The lookup uses the layout id only. An existing layout is returned unchanged even if its
		// customer, queue or properties differ from the arguments.
		Vprintlayout found = DOC.getVprintlayout(layoutId);
		if (found != null) {
			return found;
		}
		Vprintlayout made = blank(new Vprintlayout());
		made.setVprintlayoutId(layoutId);
		made.setVprintlayoutCustomerId(customerId);
		made.setVprintlayoutStatus("Active");
		made.setVprintlayoutAttribute2(requestQueue);
		made.setVprintlayoutProperties(properties);
		DOC.persist(made);
		return made;
	}

	/** The queue of the customer and project, made if it is not there. */
	public static void queue(String customerId, String projectId, String queueId) {
		if (DOC.getVqueue(new VqueueId(customerId, projectId, queueId)) == null) {
			DOC.createVqueue(customerId, projectId, queueId, "", queueId + " desc", "Active", "20260101120000", "admin",
					"20260101120000", "admin", "", "", "", "", "test", "127.0.0.1");
		}
	}

	/** A user of the customer with this password, whose location (user defined field 2) is given; made if it is not there. */
	public static void user(String userId, String password, String customerId, String location) {
		if (DOC.getVuser(userId) == null) {
			DOC.createVuser(userId, password, customerId, "", userId, "", "", "", "", "",
					"", "", "", "", "", "", "Active", "", "", "20260101120000", "admin", "20260101120000", "admin", "",
					location, "", "", "", "", "", "", "", "", "test", "127.0.0.1");
		}
		// Runs even for an existing user, so the given password always holds afterwards.
		DOC.resetPassword(userId, password, false);
	}

	/** Every String property of the bean set to "" (the columns are not null). */
	static <T> T blank(T bean) throws Exception {
		for (PropertyDescriptor property : PropertyUtils.getPropertyDescriptors(bean)) {
			// Only String properties with a setter are blanked; key objects and numbers keep their
			// values.
			if (property.getPropertyType() == String.class && property.getWriteMethod() != null) {
				PropertyUtils.setProperty(bean, property.getName(), "");
			}
		}
		return bean;
	}

	static VboxId boxId(String customerId, String projectId, String boxId) {
		return new VboxId(customerId, projectId, boxId);
	}
}
