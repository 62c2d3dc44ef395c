package com.garnetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garnetix.jpa.DocController;
import com.garnetix.jpa.Vcustomer;
import com.garnetix.jpa.Vlabeldesign;
import com.garnetix.jpa.Vlabelform;
import com.garnetix.jpa.Vlocation;
import com.garnetix.jpa.VlocationId;
import com.garnetix.jpa.Vprintlayout;
import com.garnetix.jpa.Vproject;
import com.garnetix.jpa.VprojectId;
import com.garnetix.jpa.Vrecord;
import com.garnetix.jpa.Vrecordfield;
import com.garnetix.jpa.VrecordfieldId;
import com.garnetix.util.VirtualDoxxUtil;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * Locations (J49-J52), queues and their items (J53-J56), the download from the parent server
 * (J57) and label images and PDFs (J58, J59). The tests work in their own customer J49cust
 * (project J49proj, print layout J49Layout with label design J49Design on label form J49Form),
 * made through the backend when missing; the customer's ParentServer is this war.
 */
public class LocationsQueuesLabelsIT {
	static final String CUSTOMER = "J49cust";
	static final String PROJECT = "J49proj";
	static final String LAYOUT = "J49Layout";
	static final String DESIGN = "J49Design";
	static final String FORM = "J49Form";
	/** Suffix of the ids a run creates, so that runs on the same database do not collide. */
	static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L, 36);

	static DocController backend;
	static Integer record1;
	static Integer record2;

	@BeforeClass
	public static void fixture() throws Exception {
		HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
		proxy.setServiceUrl(WebClient.BASE + "/remoting/DocController");
		proxy.setServiceInterface(DocController.class);
		proxy.afterPropertiesSet();
		backend = (DocController) proxy.getObject();
		String port = System.getProperty("garnetix.http.port", "8084");
		if (backend.getVcustomer(CUSTOMER) == null) {
			Vcustomer customer = VirtualDoxxUtil.initInfantVcustomer();
			customer.setVcustomerId(CUSTOMER);
			customer.setVcustomerName(CUSTOMER);
			customer.setVcustomerStatus("Active");
			customer.setVcustomerProperties("ParentServer=localhost:" + port + "\nNumberOfLocationTypes=2\n"
					+ "LocationType1=Person\nLocationType2=Post\nRfidLength=24\n");
			backend.persist(customer);
		}
		if (backend.getVproject(new VprojectId(CUSTOMER, PROJECT)) == null) {
			Vproject project = VirtualDoxxUtil.initInfantVproject();
			project.setId(new VprojectId(CUSTOMER, PROJECT));
			project.setVprojectName(PROJECT);
			project.setVprojectStatus("Active");
			project.setVprojectProperties("PersonLocationType=Person\nPostLocationType=Post\nPersonObjectName=Person\n"
					+ "PostObjectName=Post\nDefaultBlankCertificates=3\nNumberOfCertificationExamsPerWeapon=2\n"
					+ "WeaponCertificationExam1=M9\nWeaponCertificationExamDescription1=Pistol qualification\n"
					+ "WeaponCertificationExam2=M4\nWeaponCertificationExamDescription2=Rifle qualification\n"
					+ "ItemPhotoPathPrefix=http://photos.example/\n");
			backend.persist(project);
		}
		if (backend.getVlabelform(FORM) == null) {
			Vlabelform form = VirtualDoxxUtil.initInfantVlabelForm();
			form.setVlabelformId(FORM);
			form.setVlabelformDesc("Letter sheet, 2 x 5 labels of 4 x 2 inch");
			form.setVlabelformStatus("Active");
			form.setVlabelformProperties("FormName=" + FORM + "\nPageOrientation=P\nPageWidth=612\nPageHeight=792\n"
					+ "NumberOfZones=1\nZoneX1=18\nZoneY1=36\nZoneWidth1=576\nZoneHeight1=720\nZoneDieCuts1=10\n"
					+ "ZoneDieCutsPerStrip1=5\nZoneDieCutWidth1=288\nZoneDieCutHeight1=144\nZoneDieCutXGap1=0\nZoneDieCutYGap1=0\n");
			backend.persist(form);
		}
		if (backend.getVlabeldesign(DESIGN) == null) {
			Vlabeldesign design = VirtualDoxxUtil.initInfantVlabeldesign();
			design.setVlabeldesignId(DESIGN);
			design.setVlabeldesignCustomerId(CUSTOMER);
			design.setVlabeldesignProjectId(PROJECT);
			design.setVlabeldesignStatus("Active");
			// a title, the record id as a Code 39 barcode, and label art whose file is missing
			design.setVlabeldesignProperties("LabelDesignName=" + DESIGN + "\nNumberOfElements=3\n"
					+ "ElementName1=Title\nElementType1=T\nElementField1=Title\nElementX1=10\nElementY1=30\n"
					+ "ElementWidth1=260\nElementHeight1=20\nTextFont1=Helvetica\nTextFontSize1=14\nTextFontStyle1=Bold\n"
					+ "TextRotation1=0\nTextColorR1=0\nTextColorG1=0\nTextColorB1=0\n"
					+ "ElementName2=Barcode\nElementType2=B39\nElementField2=Code\nElementX2=10\nElementY2=50\n"
					+ "ElementWidth2=260\nElementHeight2=60\nTextRotation2=0\nBarcodeBarWidth2=1\nBarcodeBarHeight2=40\n"
					+ "BarcodeBarWidthPrint2=200\nBarcodeBarHeightPrint2=40\n"
					+ "ElementName3=Art\nElementType3=I\nElementField3=Title\nFileName3=/opt/garnetix/upload/J49-missing-art.png\n"
					+ "ElementX3=200\nElementY3=100\nElementWidth3=40\nElementHeight3=40\n");
			backend.persist(design);
		}
		if (backend.getVprintlayout(LAYOUT) == null) {
			Vprintlayout layout = VirtualDoxxUtil.initInfantVprintlayout();
			layout.setVprintlayoutId(LAYOUT);
			layout.setVprintlayoutDesc(LAYOUT);
			layout.setVprintlayoutCustomerId(CUSTOMER);
			layout.setVprintlayoutProjectId(PROJECT);
			layout.setVprintlayoutStatus("Active");
			layout.setVprintlayoutProperties("LayoutName=" + LAYOUT + "\nNumberOfVariableFields=2\n"
					+ "VariableFieldName1=Title\nVariableFieldPrompt1=Title\nVariableFieldColumnNumber1=1\nVariableFieldSampleValue1=Sample title\n"
					+ "VariableFieldName2=Code\nVariableFieldPrompt2=Code\nVariableFieldColumnNumber2=2\nVariableFieldSampleValue2=SAMPLE1\n"
					+ "NumberOfLabelDesigns=1\nLabelDesignProperties1=" + DESIGN + "\nLabelDesignForm1=1\nLabelDesignZone1=1\n"
					+ "FormDesignProperties1=" + FORM + "\nInventoryQueueId=J56Outbox\nFetchImageFromUrl=false\n");
			backend.persist(layout);
		}
		location("J49post", "Post", "Guard post", "NumberOfRequiredTypes=2\nRequiredType1=M9\nRequiredType2=Radio\n");
		location("J49person", "Person", "Airman Doe", "DoNotArm=false\nIdExpiration=12/31/2099\nNumberOfCertifications=1\n"
				+ "CertificationType1=M9\nCertificationExpiration1=12/31/2099\nWeaponCertificationExam1=M9\n");
		record1 = record("J49rec1", "Label one", "J49R1");
		record2 = record("J49rec2", "Label two", "J49R2");
	}

	/** The location of J49cust, made when missing. */
	static void location(String id, String type, String description, String properties) {
		if (backend.getVlocation(new VlocationId(CUSTOMER, id)) == null) {
			Vlocation location = VirtualDoxxUtil.initInfantVlocation();
			location.setId(new VlocationId(CUSTOMER, id));
			location.setVlocationType(type);
			location.setVlocationDesc(description);
			location.setVlocationStatus("Active");
			location.setVlocationUserDefField3("J49site");
			location.setVlocationProperties(properties);
			backend.persist(location);
		}
	}

	/** The sequence of the active record of J49proj at J49person with its Title and Code fields, made when missing. */
	static Integer record(String id, String title, String code) throws Exception {
		List<Vrecord> found = backend.getVrecordsByProjectandId(CUSTOMER, PROJECT, id);
		if (found != null && !found.isEmpty()) {
			return found.get(0).getVrecordSeq();
		}
		Vrecord record = blank(Vrecord.class);
		record.setVrecordCustomerId(CUSTOMER);
		record.setVrecordProjectId(PROJECT);
		record.setVrecordFormId(LAYOUT);
		record.setVrecordUserDefField4(DESIGN);
		record.setVrecordId(id);
		record.setVrecordBarcode(code);
		record.setVrecordDesc(title);
		record.setVrecordStatus("Active");
		record.setVrecordLocation("J49person");
		backend.persist(record);
		Integer seq = backend.getVrecordsByProjectandId(CUSTOMER, PROJECT, id).get(0).getVrecordSeq();
		field(seq, "1", "Title", title);
		field(seq, "2", "Code", code);
		return seq;
	}

	static void field(Integer recordSeq, String fieldSeq, String name, String value) throws Exception {
		Vrecordfield field = blank(Vrecordfield.class);
		field.setId(new VrecordfieldId(recordSeq.toString(), fieldSeq));
		field.setVrecordfieldCustomerId(CUSTOMER);
		field.setVrecordfieldProjectId(PROJECT);
		field.setVrecordfieldType("Variable");
		field.setVrecordfieldName(name);
		field.setVrecordfieldValue(value);
		backend.persist(field);
	}

	/** A new entity with every String property "" (the columns are not null). */
	static <T> T blank(Class<T> type) throws Exception {
		T returnMe = type.newInstance();
		for (PropertyDescriptor descriptor : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
			if (descriptor.getWriteMethod() != null && descriptor.getPropertyType() == String.class) {
				descriptor.getWriteMethod().invoke(returnMe, "");
			}
		}
		return returnMe;
	}

	/** The admin, switched in this session to J49cust, project J49proj (and so layout J49Layout). */
	static WebClient session() throws Exception {
		WebClient client = WebClient.admin();
		client.post("/garnetix/customer/changeCustomer.htm", "name", CUSTOMER);
		client.post("/garnetix/project/changeProject.htm", "name", PROJECT);
		return client;
	}

	@Test
	public void fixtureIsThere() throws Exception {
		WebClient client = session();
		String home = client.get("/garnetix/common/single-page-layout.htm");
		assertTrue(home, home.contains("customer J49cust, project J49proj, layout J49Layout"));
	}
}
