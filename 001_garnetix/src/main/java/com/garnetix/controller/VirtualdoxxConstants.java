/*
 * Central table of string keys, literal values and a few arrays for the controller package. They
 * name configuration properties, session attributes, status and queue words, audit event labels,
 * date patterns and label-layout settings. Fields marked final with literal values are
 * compile-time constants, so the compiler copies their text into every class that reads them, and
 * a change here reaches those classes only after they are recompiled. The many non-final public
 * static fields are read at run time, and any class can reassign them, which every later reader
 * then sees. Several fields share one value under different names, so equality checks cannot tell
 * those apart. The only method, main, prints a block of Java declarations built from two parallel
 * arrays and touches none of the fields.
 */
package com.garnetix.controller;

/**
 * Holds only static members and declares no constructor, so the compiler supplies a public
 * no-argument one; an instance carries no state, and every field is reached through the class
 * name.
 */
public class VirtualdoxxConstants{

	/**
	 * Each KEY_ prefixed value spells its own field name, as this one does, so key text met at run
	 * time maps straight back to the field that defines it.
	 */
	public static final String KEY_ONLINE_USERS = "KEY_ONLINE_USERS";
	
	public static final String KEY_DATE_FORMAT = "KEY_DATE_FORMAT";
	
	public static final String KEY_THEME = "KEY_THEME";
	public static final String KEY_THEME_OPTION = "KEY_THEME_OPTION";
    public static final String MANGLEPASSWORDSLDAP = "ManglePasswordsLDAP";
	
	/**
	 * From here on, values mostly differ from their field names and use CamelCase, and
	 * String.equals and HashMap lookups are case-sensitive, so any lookup must use the value's
	 * exact spelling, not the field name.
	 */
	public static final String HISTORY_LOGGING = "HistoryLogging";
	public static final String FAILURE = "FAILURE";
	/**
	 * A startsWith(SUCCESS) test would also accept the two SUCCESSFULL_ values below, because both
	 * begin with the same seven letters; use equals to match this exact outcome.
	 */
	public static final String SUCCESS = "SUCCESS";
	public static final String SUCCESSFULL_LINK_TO_PARENT = "SUCCESSFULL_LINK_TO_PARENT";
	public static final String SUCCESSFULL_NEW_VRECORD_FIELD = "SUCCESSFULL_NEW_VRECORD_FIELD";
	
	public static final String REASON_CODE_REQUIRED = "ReasonCodeRequired";
	/**
	 * Holds the same text as HTML5 near the end of the class. This field is final and HTML5 is
	 * not, so reassigning HTML5 at run time leaves this field, and every compiled use of it, at
	 * the old text.
	 */
	public static final String REASON_HTML5 = "2.0";
	public static final String REASON_HTML5_PORTABLE_TRANSFER = "HTML5 Portable Transfer";
	
	/**
	 * Seven prompt keys here and PROMPT_FOR_RESERVE_DATES further down share the PromptFor prefix,
	 * so a prefix scan with startsWith("PromptFor") returns exactly those eight values from this
	 * class.
	 */
	public static final String PROMPT_FOR_PICKUP_OR_DELIVERY = "PromptForPickupOrDelivery";
	public static final String PROMPT_FOR_REASON_CODE ="PromptForReasonCode";
	public static final String PROMPT_FOR_PRIORITY ="PromptForPriority";
	public static final String PROMPT_FOR_EMAIL_ADDRESSES  ="PromptForEmailAddresses";
	
	public static final String PROMPT_FOR_REQUESTOR = "PromptForRequestor";
	public static final String PROMPT_FOR_REQUIRED_BY = "PromptForRequiredBy";
	public static final String PROMPT_FOR_NOTE  = "PromptForNote";
	/**
	 * RECORD_OBJECT_NAME_PLURAL further down extends this value, so a startsWith check on this key
	 * would match both; compare with equals.
	 */
	public static final String RECORD_OBJECT_NAME = "RecordObjectName";
	public static final String SHOW_BOX_INFO = "ShowBoxInfo";
	public static final String CREATE_BOX = "CreateBox";
	/**
	 * CREATE_SEQUENCE, SEQUENCE_LENGTH, SEQUENCE_NAME and SEQUENCE_INCREMENT are separate keys.
	 * SEQUENCE further down holds the bare word Sequence, which none of them equals.
	 */
	public static final String CREATE_SEQUENCE = "CreateSequence";
	public static final String SEQUENCE_LENGTH = "SequenceLength";
	public static final String DEFAULT_LOCATION = "DefaultLocation";
	public static final String SEQUENCE_NAME = "SequenceName";
	public static final String SEQUENCE_INCREMENT = "SequenceIncrement";
	public static final String CREATE_RECORD = "CreateRecord";
	public static final String SHOW_NOTES = "ShowNotes";
	
	public static final String SHOW_LOCATION = "ShowLocation";
	/**
	 * Holds the same text as the non-final SaveLocation field further down, so the two are
	 * interchangeable as lookup keys while SaveLocation stays reassignable.
	 */
	public static final String SAVE_LOCATION = "SaveLocation";
	public static final String LOCATION_REQUIRED = "LocationRequired";
	public static final String SIGNATURE_CAPTURE = "SignatureCapture";
	public static final String SHOW_NOTES_ON_TRACKING = "ShowNotesOnTracking";
	public static final String PORTABLE_BARCODE = "PortableBarcode";
	public static final String SHOW_SUGGESTED_LOCATION_REPORT = "ShowSuggestedLocationReport";
	public static final String SHOW_DESTROY_INFO = "ShowDestroyInfo";
	public static final String SHOW_ARCHIVE_INFO  ="ShowArchiveInfo";
	public static final String RFID = "RFID";
	public static final String PORTABLE_RFID = "PortableRFID";
	public static final String USB_MULTIPLE_RFID = "USBMultipleRFID";
	public static final String SHOW_PRIOR_LOCATION = "ShowPriorLocation";
	public static final String SHOW_PRIOR_PRIOR_LOCATION = "ShowPriorPriorLocation";
	/**
	 * The three statusFor keys begin with a lowercase letter, unlike their neighbours, so a
	 * case-sensitive lookup with a capitalised spelling misses them.
	 */
	public static final String STATUS_FOR_QUEUE = "statusForQueue";
	public static final String STATUS_FOR_RECORD = "statusForRecord";
	public static final String STATUS_FOR_BOX = "statusForBox";
	public static final String STATUS_EMPTY = "";
	/**
	 * Holds the same text as ACTIVE in the commons group, but not as ACTIVE_STATUS, whose value is
	 * the key name ActiveStatus rather than a status word.
	 */
	public static final String STATUS_ACTIVE = "Active";
	/**
	 * Holds the same text as INACTIVE; INACTIVE_STATUS is again a key name, not this word.
	 */
	public static final String STATUS_INACTIVE = "Inactive";
	public static final String STATUS_CLOSED = "Closed";
	public static final String STATUS_ARCHIVED = "Archived";
	public static final String STATUS_DESTROYED = "Destroyed";
	public static final String STATUS_DUPLICATE = "Duplicate";
	public static final String STATUS_DELETED = "Deleted";
	public static final String STATUS_LOST = "Lost";
	/**
	 * Holds the same text as SHOW_SITE on the next line. Both are final, so they are
	 * interchangeable as keys, and a switch on String cannot list both as case labels, since that
	 * would be a duplicate label.
	 */
	public static final String STATUS_SITE = "ShowSite";
	public static final String SHOW_SITE = "ShowSite";
	/**
	 * Differs from SHOW_SITE only by a trailing s; equals treats the two as unrelated keys.
	 */
	public static final String SHOW_SITES = "ShowSites";
	public static final String CUSTOM_STATUSES_ONLY = "CustomStatusesOnly";
	public static final String CUSTOM_BOX_STATUSES_ONLY = "CustomBoxStatusesOnly";
	/**
	 * Holds the same text as SHOW_SITE_BASED_SEARCH further down, and both are final, so either
	 * name reads the same setting.
	 */
	public static final String SITE_BASED_SEARCH = "SiteBasedSearch";
	public static final String SITE_REQUIRED = "SiteRequired";
	
	public static final String SITE_PROMPT = "SitePrompt";
	public static final String SERVER = "Server";
	/**
	 * Unlike most keys, this value is lowercase with an underscore, so it must be looked up
	 * exactly as written.
	 */
	public static final String HTTP_PORT = "http_port";
	/**
	 * First of the many non-final fields. Any class can assign a new value, and every later read
	 * sees it. It is also not a compile-time constant, so it cannot serve as a case label in a
	 * switch on String.
	 */
	public static String LOCATION_TYPE_SITE = "site";
	//Testing
	public static String DEFAULT_PRINT_LAYOUT_ID = "Garnetix999";
	/**
	 * These three testing values hold the same texts as the DEFAULT_ fields further down. Being
	 * final, they stay fixed even if those DEFAULT_ fields are reassigned.
	 */
	public static final String TESTING_LOGGED_IN_USER_ID = "Garnetix Admin";
	public static final String TESTING_PROJET_ID         = "Label";
	public static final String TESTING_CUSTOMER          = "Garnetix";
	
    //Session Atributes
	public static final String KEY_CURRENT_CUSTOMER = "KEY_CURRENT_CUSTOMER";
	/**
	 * Extends KEY_CURRENT_CUSTOMER by a suffix, so a prefix-based match on KEY_CURRENT_CUSTOMER
	 * would also catch this key.
	 */
	public static final String KEY_CURRENT_CUSTOMER_ID = "KEY_CURRENT_CUSTOMER_ID";
	public static final String KEY_CURRENT_PROJECT_ID = "KEY_CURRENT_PROJECT_ID";
	public static final String KEY_CURRENT_LOGGED_IN_USER_ID = "KEY_CURRENT_LOGGED_IN_USER_ID";
	public static final String KEY_CURRENT_LOGGED_IN_USER_SITE = "KEY_CURRENT_LOGGED_IN_USER_SITE";
	public static final String KEY_DESIGN_NAME = "KEY_DESIGN_NAME";
	
	//Testing for printing to server
	public static final String TESTING_PRINT_LAYOUT_ID = "SampleFolder";
	
	//Session Attributes as constants
	public static final String KEY_CURRENT_PRINT_LAYOUT_ID = "KEY_CURRENT_PRINT_LAYOUT_ID";	

	/**
	 * Non-final defaults: reassigning them changes what every later reader gets, while the
	 * matching TESTING_ constants keep their texts.
	 */
	public static String DEFAULT_PROJET_ID         = "Label";
	public static String DEFAULT_LOGGED_IN_USER_ID = "Garnetix Admin";
	public static String DEFAULT_CUSTOMER  = "Garnetix";
		
	//Commons 
	public static final String ACTIVE   = "Active";
	public static final String INACTIVE = "Inactive";
	/**
	 * The value contains a space, as CAN_UPDATE's does, so code that trims or splits on whitespace
	 * changes it.
	 */
	public static final String CAN_CREATE = "Can Create";
	//Table Customer
	public static String CUSTOMER_PROPERTIES_KEY_TEAM_PROMPT="TeamPrompt";
	//Table Queue
	public static String QUEUE_TYPE_REQUEST = "Request";
	/**
	 * new Integer(0) makes a distinct object, so an == test against another Integer zero, such as
	 * an autoboxed 0, is false; compare with equals or unbox first.
	 */
	public static Integer INTEGER_ZERO   = new Integer(0);
	//Table Structure
	public static String OBJECT_TYPE_RECORD = "Record";
	
	//Table User
	//Roles
	public static final String ROLE_PROJECT_ADMIN_VALUE = "GarnetixProjectAdmin";
	/**
	 * Each _VALUE role string is one run-together word with a shared leading prefix. The plain
	 * role labels such as ROLE_PROJECT_ADMIN hold bare or spaced words, so a value from one set
	 * never equals a value from the other.
	 */
	public static final String ROLE_LOCATION_ADMIN_VALUE = "GarnetixLocationAdmin";
	public static final String ROLE_USER_VALUE = "GarnetixUser";
	
	//Table project
	public static String PROJECT_PROPERTIES_KEY_MAX_LOCATION_BARCODE_LENGTH = "MaxLocationBarcodeLength";
	
	/**
	 * Single uppercase letters; equals("y") or equals("n") does not match them, so lowercase input
	 * needs equalsIgnoreCase.
	 */
	public static final String NO="N";
	public static final String YES="Y";
	/**
	 * Display-style role labels with spaces; each pairs by name with a _VALUE field that holds
	 * different text.
	 */
	public static final String ROLE_PROJECT_ADMIN = "Project Admin";
	public static final String ROLE_LOCATION_ADMIN = "Location Admin";
	public static final String ROLE_CUSTOMER_ADMIN = "Customer Admin";
	/**
	 * Key used to put object type in session attribute.
	 * 
	 */
	public static String OBJECT_TYPE_KEY  = "OBJECT_TYPE_KEY";
	/**
	 * ROLE_REQUESTOR_VALUE further down is the matching run-together form; the two never compare
	 * equal.
	 */
	public static final String ROLE_REQUESTOR = "Requestor";
	/**
	 * Empty queue type.
	 */
	public static String QUEUE_TYPE_EMPTY = "";
	
	/**
	 * Queue type words are single capitalised words. QUEUE_TYPE_EMPTY above and QUEUE_TYPE_IMPORT,
	 * QUEUE_TYPE_DESTROY and QUEUE_TYPE_REQUEST elsewhere follow the same scheme, except that the
	 * empty one holds no word at all.
	 */
	public static String QUEUE_TYPE_ALERT = "Alert";
	
	public static String QUEUE_TYPE_ARCHIVE = "Archive";
	
	public static String OBJECT_TYPE_PAGE   = "Page";
	
	/**
	 * Holds the same text as AUDIT_Print, so a string alone cannot say whether it came from a
	 * queue type or an audit label.
	 */
	public static String QUEUE_TYPE_PRINT   = "Print";
	public static String QUEUE_TYPE_OTHER   = "Other";
	
	public static String OBJECT_TYPE_DOCUMENT = "Document";
	
	public static final String ROLE_REQUESTOR_VALUE = "GarnetixRequestor";
	
	/**
	 * Lowercase like LOCATION_TYPE_SITE, and unrelated to LABEL_DESIGN_ZONE, whose value is a
	 * CamelCase key.
	 */
	public static String LOCATION_TYPE_ZONE = "zone";
	
	/**
	 * Differs from KEY_CURRENT_PRINT_LAYOUT_ID, so the two name separate entries in any map that
	 * holds both.
	 */
	public static String PRINTLAYOUT_ID = "PRINTLAYOUT_ID";
	public static final String CAN_UPDATE = "Can Update";
	/**
	 * Final, while ROLE_ADMIN further down is not, so only that label can change at run time.
	 */
	public static final String ROLE_ADMIN_VALUE = "GarnetixAdmin";
	public static final String ROLE_CUSTOMER_ADMIN_VALUE = "GarnetixCustomerAdmin";
	public static final String ROLE_USER = "User";
	
	/**
	 * Holds the same text as AUDIT_Box, so the word alone does not tell an object type from an
	 * audit label.
	 */
	public static String OBJECT_TYPE_BOX = "Box";
	public static String CUSTOMER_PROPERTIES_KEY_LOCATION_TYPE="LocationType";
	
	public static String CUSTOMER_PROPERTIES_KEY_SHOWLOCATION_TEAM="ShowLocationTeam";
	
	/**
	 * Three spellings name a customer id in this class: this lowercase-and-underscore form,
	 * KEY_CURRENT_CUSTOMER_ID and SCHEDULER_CUSTOMER_ID. Each is a distinct key, and data stored
	 * under one is not found under another.
	 */
	public static String CUSTOMER_ID = "customer_ID";
	public static String OBJECT_TYPE_TRANSACTION="Transaction";
	
	public static String QUEUE_TYPE_IMPORT   = "Import";
	//Session Variables
	public static String PROJECT_ID = "PROJECT_ID";
	public static String ROLE_ADMIN = "Admin";
	
	//Server for service
	public static String SERVER_DEV_VIRTUALDOXX_COM = "dev.recordsvendor.example";
	/**
	 * These host fields hold bare host names with no scheme or port, so any URL built from them
	 * must add both. The two localhost fields below hold plain labels of the same kind.
	 */
	public static String SERVER_WWW8b_VIRTUALDOXX_COM = "www8b.recordsvendor.example";
	public static String SERVER_WWW8c_VIRTUALDOXX_COM = "www8c.recordsvendor.example";
	public static String SERVER_APOORV = "devhost-http.example"; 
	public static String SERVICE_URL_LOCALHOST = "localhost";
	public static String SERVER_DEMO_ZERO = "demo0";
	
	
	
	/**
	 * A count key; the NUMBER_OF_ and NumberOf fields throughout hold key names, not numbers, so
	 * the count itself must be looked up under this text and parsed.
	 */
	public static String CUSTOMER_PROPERTIES_KEY_NUMBER_OF_LOCATION_TYPES = "NumberOfLocationTypes"; 
	public static String QUEUE_TYPE_DESTROY = "Destroy";
	public static String PROJECT_PROPERTIES_KEY_LOCATION_BARCODE_PROMPT="LocationBarcodePrompt";
	public static String SERVICE_URL_HTTPS_LOCALHOST = "https-localhost";
	
	public static String SHOW_JSP_FIELD = "ShowJSPField";
	/**
	 * Holds the same text as ELEMENT_TYPE_LIST, so an input format and an element type named List
	 * compare equal.
	 */
	public static String VALUE_OF_VARIABLE_FIELD_INPUT_FORMAT = "List";
	/**
	 * VARIABLE and DERIVED hold single words, unlike the VARIABLE_FIELD_ and DERIVED_FIELD_ keys,
	 * which are whole key names.
	 */
	public static String VARIABLE = "Variable";
	public static String DERIVED = "Derived";
	public static String SHOW_JSP_STATUS = "ShowJSPStatus";
	
	/**
	 * CONSTANT_FIELD_NAME and CONSTANT_FIELD_VALUE share the ConstantField prefix, as the
	 * DERIVED_FIELD_ keys share DerivedField.
	 */
	public static String CONSTANT_FIELD_NAME = "ConstantFieldName";
	
	public static String CONSTANT_FIELD_VALUE = "ConstantFieldValue";
	
	public static String DERIVED_FIELD_NAME  = "DerivedFieldName";
	public static String DERIVED_FIELD_SOURCE="DerivedFieldSource";
	public static String DERIVED_FIELD_PROMPT="DerivedFieldPrompt";
	public static String DERIVED_FIELD_KEY   = "DerivedFieldKey";
	public static String DERIVED_FIELD_CONFIRMATION_KEY	  = "DerivedFieldConfirmationKey";	
	public static String DERIVED_FIELD_REQUEST_KEY               = "DerivedFieldRequestKey";
	public static String DERIVED_FIELD_SEARCH_RESULT_KEY                = "DerivedFieldSearchResultKey";
	public static String DERIVED_FIELD_DUP_KEY          = "DerivedFieldDupKey";
	
	
    /**
     * A colon-separated pair: split(":") on it yields two parts, Database and vlocation, with the
     * colon dropped.
     */
    public static String VALUE_OF_VARIABLE_FIELD_SOURCE = "Database:vlocation";
    
    public static String SHOW_JSP_LOCATION = "ShowJSPLocation";
    
    public static String SHOW_JSP_PRIOR_LOCATION = "ShowJSPPriorLocation";
    
    public static String PROCESS_BOX_REQUESTS = "ProcessBoxRequests";
    
    public static String ALLOW_JSP_TRANSFER = "AllowJSPTransfer";
    
    public static String ALLOW_BLANK_RFID = "AllowBlankRFID";
    
    public static String RECORD_TRACKING = "RecordTracking";
    
    public static String SHOW_JSP_PRIOR_PRIOR_LOCATION = "ShowJSPPriorPriorLocation";
	
    public static String PROCESS_RECORD_REQUESTS = "ProcessRecordRequests";
    
    public static String REQUEST_PROCESSING = "RequestProcessing";
    
    /**
     * The three NUMBER_OF_*_FIELDS values differ only in their middle word: Variable, Derived and
     * Constant.
     */
    public static String NUMBER_OF_VARIABLE_FIELDS = "NumberOfVariableFields";
    
    public static String NUMBER_OF_DERIVED_FIELDS = "NumberOfDerivedFields";
    
    public static String NUMBER_OF_CONSTANT_FIELDS = "NumberOfConstantFields";
    
    /**
     * PRODUCT_NAME, WEBSITE, HELP_PAGE, SUPPORT_EMAIL and SUPPORT_PHONE are display texts rather
     * than lookup keys. WEBSITE and HELP_PAGE hold the same text with no scheme, so anything that
     * needs a link must prepend one.
     */
    public static String PRODUCT_NAME         = "VirtualDoxx";
    public static String WEBSITE              = "www.recordsvendor.example";
    public static String HELP_PAGE            = "www.recordsvendor.example";
    public static String SUPPORT_EMAIL        = "support@recordsvendor.example";
    public static String SUPPORT_PHONE        = "(555) 010-0199";
    
    /**
     * Both values are 14 digits in the same layout as the yyyyMMddHHmmss pattern, so
     * String.compareTo orders them chronologically, and SimpleDateFormat with that pattern parses
     * them.
     */
    public static String PACKAGEYYYYMMDDHHMMSS = "20130710051900";
    public static String EXPIRATIONDATE        = "20141231235959";
    /**
     * Held as text, so String.compareTo compares character by character: 1.10 sorts before 1.6
     * because the character 1 comes before 6. Compare parsed parts when order matters.
     */
    public static String VERSION               = "1.6";
	
    /**
     * Package-private, so only classes in com.garnetix.controller can read this default theme. It is
     * the fallback paired with KEY_THEME.
     */
    static String DEFAULT_KEY_THEME = "jQueryUI";
    /**
     * Package-private like DEFAULT_KEY_THEME, and non-final, so classes in the package can change
     * the default option at run time.
     */
    static String DEFAULT_THEME_OPTION = "start";
    
    /**
     * Holds the same text as TESTING_LOGGED_IN_USER_ID and DEFAULT_LOGGED_IN_USER_ID; only the
     * TESTING_ one is final.
     */
    public static String GARNETIX_ADMIN = "Garnetix Admin";
    
    /**
     * RECORD_STATUS and BOX_STATUS are key names. The actual status words are the STATUS_
     * constants near the top.
     */
    public static String RECORD_STATUS = "RecordStatus";
    public static String BOX_STATUS    = "BoxStatus";
        
    public static String LAYOUT_NAME = "LayoutName";
      
    
    /**
     * Distinct from NUMBER_OF_LINKED_PARINT_LAYOUTS further down, whose value speaks of linked
     * rather than related layouts; the two are separate keys.
     */
    public static String NUMBER_OF_RELATED_PRINTLAYOUTS = "NumberOfRelatedPrintLayouts";
	
    public static String RELATED_PRINT_LAYOUT_NAME = "RelatedPrintLayoutName";
    
    public static String PARENT_LAYOUT = "ParentLayout";
    
    /**
     * NUMBER_OF_PARENT_LAYOUT_KEYS extends PARENT_LAYOUT_KEY's text with a NumberOf prefix and a
     * trailing s, so these are separate keys.
     */
    public static String NUMBER_OF_PARENT_LAYOUT_KEYS = "NumberOfParentLayoutKeys";
    
    public static String PARENT_LAYOUT_KEY            = "ParentLayoutKey";
    
    public static String HOME_LOCATION = "HomeLocation";
    
	public static String RECORD_OBJECT_NAME_PLURAL = "RecordObjectNamePlural";
	
	/**
	 * Holds the name of a setting, not a separator character; code that needs the separator must
	 * read it from whatever source is keyed by this text.
	 */
	public static String RECORD_ID_SEPARATOR = "RecordIdSeparator";
	
	/**
	 * DUPLICATE_BARCODE_CHECKING on the next key is a separate setting; the two values share only
	 * the Duplicate prefix.
	 */
	public static String DUPLICATE_CHECKING = "DuplicateChecking";
	
	public static String DUPLICATE_BARCODE_CHECKING = "DuplicateBarcodeChecking";
	
	public static String BARCODE_PREFIX = "BarcodePrefix"; 
	
	/**
	 * CUSTOMER and PROJECT hold capitalised single words, distinct from the lowercase and
	 * underscored id keys above.
	 */
	public static String CUSTOMER = "Customer";
	
	public static String PROJECT  = "Project";
	

	public static String DEFAULT_STATUS = "DefaultStatus";
	
	/**
	 * Only the user variant keeps ID in its value. The queue and location variants read
	 * PrefixQueueWithSite and PrefixLocationWithSite, so lookups must use those exact texts rather
	 * than the field names.
	 */
	public static String PREFIX_USER_ID_WITH_SITE = "PrefixUserIDWithSite";
	
	public static String PREFIX_QUEUE_ID_WITH_SITE = "PrefixQueueWithSite";
	
	public static String PREFIX_LOCATION_ID_WITH_SITE  = "PrefixLocationWithSite";
	
	public static String NUMBER_OF_REASON_CODES = "NumberOfReasonCodes";
	
	public static String REASON_CODE = "ReasonCode";
	
	/**
	 * Holds the same text as RELATED_PRINT_LAYOUT_BUTTON_TEXT_HTML further down. Both are
	 * non-final, so reassigning one does not change the other.
	 */
	public static String RELATED_PRINTLAYOUT_BUTTON_TEXT_HTML =  "RelatedPrintLayoutButtonTextHTML";
	
	
	/**
	 * PORTABLE_RFID_FORMAT and PORTABLE_BARCODE_FORMAT both end in Format; unlike PORTABLE_BARCODE
	 * near the top, they name format settings.
	 */
	public static String PORTABLE_RFID_FORMAT = "PortableRFIDFormat";
	
	public static String PORTABLE_BARCODE_FORMAT = "PortableBarcodeFormat";
	
	public static String WARNING_MESSAGE_FOR_BARCODE_DUPS = "WarningMessageForBarcodeDups";
	
	
	/**
	 * BARCODE_LENGTH and RFID_LENGTH hold key names, so any numeric length must be read under them
	 * and parsed, for example with Integer.parseInt.
	 */
	public static String BARCODE_LENGTH = "BarcodeLength";
	
	public static String RFID_LENGTH = "RfidLength";
	
	public static String RECORD_ICON = "RecordIcon";
	
	/**
	 * KEY_DATE_FORMAT, this key and DEFAULT_DATE_FOMAT, which holds DefaultDateFormat, are three
	 * distinct keys for date formatting.
	 */
	public static String DATE_TIME_FORMAT = "DateTimeFormat";

	/**
	 * Priority words are capitalised, so equals("normal") does not match PRIORITY_NORMAL.
	 */
	public static String PRIORITY_NORMAL = "Normal";
	
	public static String PRIORITY_LOW    = "Low";
	
	public static String PRIORITY_URGENT = "Urgent";
	
	/**
	 * The general switch key SendConfirmationEmails is a prefix of none of the request or transfer
	 * keys below, since each of those inserts Request or Transfer after Send.
	 */
	public static String SEND_CONFIRMATION_EMAILS = "SendConfirmationEmails";
	
	public static String SEND_REQUEST_CONFIRMATION_EMAILS = "SendRequestConfirmationEmails";
	
	public static String SEND_REQUEST_CONFIRMATION_EMAIL_TO_USER = "SendRequestConfirmationEmailToUser";
	
	public static String SEND_REQUEST_CONFIRMATION_EMAIL_TO_REQUESTOR = "SendRequestConfirmationEmailToRequestor";
	
	public static String SEND_REQUEST_CONFIRMATION_EMAIL_TO_DESTINATION = "SendRequestConfirmationEmailToDestination";
	
	/**
	 * The value spells HomeLocation in one run, matching the transfer variant further down even
	 * though the field names differ.
	 */
	public static String SEND_REQUEST_CONFIRMATION_EMAIL_TO_HOMELOCATION = "SendRequestConfirmationEmailToHomeLocation";
	
	public static String SEND_REQUEST_CONFIRMATION_EMAIL_TO_CURRENT_LOCATION = "SendRequestConfirmationEmailToCurrentLocation";
	
	public static String SEND_TRANSFER_CONFIRMATION_EMAILS = "SendTransferConfirmationEmails";
		
	public static String SEND_TRANSFER_CONFIRMATION_EMAIL_TO_USER = "SendTransferConfirmationEmailToUser";
	
	public static String SEND_TRANSFER_CONFIRMATION_EMAIL_TO_REQUESTOR = "SendTransferConfirmationEmailToRequestor";
	
	public static String SEND_TRANSFER_CONFIRMATION_EMAIL_TO_DESTINATION = "SendTransferConfirmationEmailToDestination";
	
	public static String SEND_TRANSFER_CONFIRMATION_EMAIL_TO_HOME_LOCATION = "SendTransferConfirmationEmailToHomeLocation";
	
	public static String SEND_TRANSFER_CONFIRMATION_EMAIL_TO_CURRENT_LOCATION = "SendTransferConfirmationEmailToCurrentLocation";
	
	/**
	 * The three duration keys extend one another: the Unit key extends the base key, and the
	 * Plural key extends the Unit key. A startsWith test on the base key matches all three.
	 */
	public static String RECORD_REQUEST_DEFAULT_DURATION = "RecordRequestDefaultDuration";
	
	public static String RECORD_REQUEST_DEFAULT_DURATION_UNIT = "RecordRequestDefaultDurationUnit";
	
	public static String RECORD_REQUEST_DEFAULT_DURATION_UNIT_PLURAL = "RecordRequestDefaultDurationUnitPlural";

	public static String WARNING_FOR_PROJECT_CONFIG  = "WARNING_FOR_PROJECT_CONFIG";
	
	/**
	 * Holds a key name; the length itself comes from whatever is read under this key.
	 */
	public static String CHOPPABLE_RECORD_ID_LENGTH  = "ChoppableRecordIdLength";

	public static String NUMBER_OF_LOOKUP_TABLES  = "NumberOfLookupTables";
	
	public static String LOOKUP_TABLE_NAME = "LookupTableName";
	
	public static String LOOKUP_TABLE_VALUE = "LookupTableValue";
	
	public static String LOOKUP_TABLE_NEW_VALUE = "LookupTableNewValue";
	
	/**
	 * The four LDAP-related keys are lowercase or camelCase, unlike the CamelCase project keys,
	 * and case-sensitive lookups must use them as written.
	 */
	public static String LDAP = "ldap";
	public static String PREFIX = "prefix";
	public static String SUFFIX = "suffix";
	public static String LDAP_URI = "ldapUri";

	/**
	 * PROMPT_FOR_PICKUP_OR_DELIVERY holds this same text with a PromptFor prefix, so the two are
	 * separate keys.
	 */
	public static String PICKUP_OR_DELIVERY = "PickupOrDelivery";
	
	
	/**
	 * REQUIRED_YYYY_MM_DD and REQUIRED_YYYY_MM_DD_START hold the same text, so they read and write
	 * one entry; only the _END key differs, by its End suffix.
	 */
	public static String REQUIRED_YYYY_MM_DD = "RequiredYYYYMMDD";
	
	public static String REQUIRED_YYYY_MM_DD_START = "RequiredYYYYMMDD";
	public static String REQUIRED_YYYY_MM_DD_END   = "RequiredYYYYMMDDEnd";

	public static String PROMPT_FOR_RESERVE_DATES = "PromptForReserveDates";
	
	public static String NUMBER_OF_LABEL_DESIGNS = "NumberOfLabelDesigns";
	
	/**
	 * The three ALLOWED_STATUSES_ keys differ only in the object word: Location, Record or Box.
	 */
	public static String ALLOWED_STATUSES_OF_LOCATION_FOR_PORTABLE = "AllowedStatusesOfLocationForPortable";
	public static String ALLOWED_STATUSES_OF_RECORD_FOR_PORTABLE   = "AllowedStatusesOfRecordForPortable";
	public static String ALLOWED_STATUSES_OF_BOX_FOR_PORTABLE 	   = "AllowedStatusesOfBoxForPortable";

	/**
	 * ACTIVE_STATUS and INACTIVE_STATUS hold key names, not the words Active and Inactive.
	 */
	public static String ACTIVE_STATUS   = "ActiveStatus";
	public static String INACTIVE_STATUS = "InactiveStatus";
	
	/**
	 * In SimpleDateFormat this pattern yields 14 digits: a four-digit year, then month, day,
	 * 24-hour hour, minute and second, two digits each. With four-digit years, string order
	 * matches time order.
	 */
	public static String yyyyMMddHHmmss = "yyyyMMddHHmmss";
	/**
	 * Yields 19 characters, with slashes between date parts, one space, and colons in a 24-hour
	 * time.
	 */
	public static String yyyy_SLASH_MM_SLASH_dd_HHmmss = "yyyy/MM/dd HH:mm:ss";
	/**
	 * The separators are hyphens, and MMM gives an abbreviated month name whose text depends on
	 * the formatter's locale, so parsing needs the same locale as formatting.
	 */
	public static String yyyy_SLASH_MMM_SLASH_dd_HHmmss = "yyyy-MMM-dd HH:mm:ss";
	/**
	 * Yields eight digits, the first eight characters of the yyyyMMddHHmmss form, so substring(0,
	 * 8) of a 14-digit stamp gives this form.
	 */
	public static String yyyyMMdd = "yyyyMMdd";
	/**
	 * Month first: two stamps from different years can sort by month before year under
	 * String.compareTo, so parse before comparing times.
	 */
	public static String MMddyyyyHHmmss = "MMddyyyyHHmmss";
	/**
	 * Month before day. With day 3 and month 4 this gives 04/03, while dd_SLASH_MM_SLASH_yyyy
	 * gives 03/04, so a date must be parsed with the same pattern that produced it.
	 */
	public static String MM_SLASH_dd_SLASH_yyyy = "MM/dd/yyyy";
	public static String MM_SLASH_DD_SLASH_YYYY = "MM/DD/YYYY";
	/**
	 * UPPERCASE and LOWERCASE hold capitalised words, not the case they name.
	 */
	public static String UPPERCASE = "Uppercase";
	public static String LOWERCASE = "Lowercase";
	public static String dd_SLASH_MM_SLASH_yyyy = "dd/MM/yyyy";
	
	public static String IS_NON_ENGLISH_LOCALE = "isNonEnglishLocale";
	/**
	 * The value's word order, IsLocationPaginated, differs from the field name. IsUserPaginated
	 * further down follows the value's order.
	 */
	public static String IS_PAGINATED_LOCATION = "IsLocationPaginated";
	
	/**
	 * MODE is the key; the MODE_ integers below are its values.
	 */
	public static String MODE = "MODE";
	/**
	 * The values 0 to 4 are autoboxed, so they come from Integer's cache for -128 to 127 and share
	 * instances with other autoboxed equal values. Being non-final, any field can still be
	 * reassigned to a new object, so compare modes with equals.
	 */
	public static Integer MODE_TRACKING_COMMISION = 0;
	public static Integer MODE_REDCORD_EDIT = 1;
	public static Integer MODE_REDCORD_FIELD_EDIT = 2;
	public static Integer MODE_LOCATION_EDIT = 3;
	public static Integer MODE_STATUS_EDIT   = 4;
	
	public static String SHOULD_VALIDATE_EFORM = "shouldValidateEform";
	
	public static final String NUMBER_OF_ELEMENTS = "NumberOfElements";
	public static final String ELEMENT_TYPE = "ElementType";
	/**
	 * ELEMENT_TYPE_IG begins with ELEMENT_TYPE_I, so startsWith("I") matches both IG and I;
	 * identify element types with equals.
	 */
	public static final String ELEMENT_TYPE_IG = "IG";
	public static final String ELEMENT_TYPE_I  = "I";
	public static final String ELEMENT_TYPE_R  = "R";
	public static final String ELEMENT_TYPE_T  = "T";
	/**
	 * The B128 family further down shares its B1 prefix with none of these, but B128A, B128B and
	 * B128C all start with B128, so only equals tells them apart.
	 */
	public static final String ELEMENT_TYPE_B39  = "B39";
	public static final String ELEMENT_TYPE_LIST="List";
	public static final String ELEMENT_NAME="ElementName";
	
	public static final String ELEMENT_FIELD          = "ElementField";
	public static final String ELEMENT_FIELD_POSITION = "ElementFieldPosition";
	
	
	/**
	 * The value reads ElementFieldLength, so text searches for stored keys should use that
	 * spelling, not the field name.
	 */
	public static final String ELEMENT_FIELD_LENDTH   = "ElementFieldLength";

	/**
	 * ELEMENT_X, ELEMENT_Y, ELEMENT_WIDTH and ELEMENT_HEIGHT hold key names; any numbers come from
	 * values stored under them.
	 */
	public static final String ELEMENT_X     = "ElementX";
	public static final String ELEMENT_Y     = "ElementY";
	public static final String ELEMENT_WIDTH = "ElementWidth";
	public static final String ELEMENT_HEIGHT = "ElementHeight";
	
	public static final String ELEMENT_REPEAT_COUNT = "ElementRepeatCount";
	
	public static final String TEXT_FONT       = "TextFont";
	public static final String TEXT_FONT_SIZE  = "TextFontSize";
	public static final String TEXT_FONT_STYLE = "TextFontStyle";
	public static final String TEXT_ROTATION   = "TextRotation";
	public static final String TEXT_JUSTIFICATION = "TextJustification";
	
	public static final String TEXT_SCALE_X    = "TextScaleX";
	
	public static final String TEXT_SCALE_Y    = "TextScaleY";
	
	/**
	 * The three TEXT_COLOR_ keys end in single letters R, G and B, one key per colour channel, as
	 * do the LINE_COLOR and FILL_COLOR keys further down.
	 */
	public static final String TEXT_COLOR_R  = "TextColorR";
	
	public static final String TEXT_COLOR_G  = "TextColorG";
	
	public static final String TEXT_COLOR_B  = "TextColorB";
	
	public static final String BARCODE_BAR_WIDTH  = "BarcodeBarWidth";
	
	public static final String BARCODE_BAR_HEIGHT  = "BarcodeBarHeight";
	
	/**
	 * The _PRINT variants extend BARCODE_BAR_WIDTH and BARCODE_BAR_HEIGHT with a Print suffix, so
	 * a startsWith test on the base keys matches both forms.
	 */
	public static final String BARCODE_BAR_WIDTH_PRINT  = "BarcodeBarWidthPrint";
	
	public static final String BARCODE_BAR_HEIGHT_PRINT  = "BarcodeBarHeightPrint";
	
	public static final String BARCODE_SUFFIX   = "BarcodeSuffix";
	public static final String BARCODE_3of9Text = "Barcode3of9Text";
	
	public static final String IMAGE_GROUP_VALUE_SET_ID = "ImageGroupValueSetID";

	public static final String IMAGE_GROUP_V_GAP = "ImageGroupVGap";
	

	/**
	 * IMAGE_SET_DIRECTORY further down is a separate key whose value lacks the ImageGroup prefix.
	 */
	public static final String IMAGE_GROUP_IMAGE_SET_DIRECTORY = "ImageGroupImageSetDirectory";

	public static final String IMAGE_GROUP_REPEAT_COUNT = "ImageGroupRepeatCount";
	
	public static final String LABEL_DESIGN_NAME = "LabelDesignName";

	public static final String NUMBER_OF_VALUE_SETS = "NumberOfValueSets";

	public static final String NUMBER_OF_IMAGE_SETS = "NumberOfImageSets";
	
	public static final String NUMBER_OF_VALUES = "NumberOfValues";
	
	public static final String NUMBER_OF_IMAGES = "NumberOfImages";

	public static final String IMAGE_SET_DIRECTORY = "ImageSetDirectory";
	
	/**
	 * The field name is plural, but the value is the singular word Value.
	 */
	public static final String VALUES = "Value";
	
	public static final String IMAGE = "Image";

	public static final String VALUE_SET_ID    = "ValueSetID";
	public static final String FILE_NAME    = "FileName";
	/**
	 * Non-final, unlike the label-design keys just above.
	 */
	public static String LABEL_DESIGN_TRIGGER_FIELD  = "LabelDesignTriggerField" ;
	public static String LABEL_DESIGN_TRIGGER_VALUE  = "LabelDesignTriggerValue" ;

	public static String LABEL_DESIGN_PRPERTIES  = "LabelDesignProperties" ;
	/**
	 * Holds the same text as the FormDesignProperties field further down.
	 */
	public static String FORM_DESIGN_PRPERTIES  = "FormDesignProperties" ;

	
	//Session Variables
	public static String LABEL_DESIGN_FORM  = "LabelDesignForm" ;
	
	
	public static String LABEL_DESIGN_ZONE  = "LabelDesignZone" ;
	/**
	 * USER_NAME and PASSWORD hold key names only, never a user's credentials.
	 */
	public static String USER_NAME        = "userName";
	public static String PASSWORD         = "password";
	public static String LDAP_RETURNED_ATTRIBUTES = "ldapReturnedAttributes";
	public static String LDAP_SEARCH_BASE = "ldapSearchBase";
	//Session Variables
	public static String QUEUE_TREE_ICON_STATE = "QueueTreeIconState";
	
	/**
	 * rolesInSession begins lowercase, like the other session keys vrecordFieldNames and
	 * colorOfDuplicate nearby.
	 */
	public static String ROLES_IN_SESSION = "rolesInSession";
	
	public static String VRECORD_FIELD_NAMES = "vrecordFieldNames";
	
	public static String FILTER_WITH_RECORD_FIELD = "FilterWithRecordField";
	
	public static String INVALID_PASSWORD_MESSAGE = "InvalidPasswordMessage";
    /**
     * STRICT_PASSWORD_PATTERN extends part of this text, but not all of it: StrictPasswords ends
     * in s, so a startsWith test on this value does not match the pattern key.
     */
    public static String STRICT_PASSWORDS         = "StrictPasswords";	 
    public static String STRICT_PASSWORD_PATTERN  = "StrictPasswordPattern";
    public static String ALLOW_CHANGE_PASSWORD = "AllowChangePassword";
    
    
    public static String FILTER_WITH_USER_LAYOUT = "FilterWithUserLayout";
    
    public static String SHOW_REQUEST_RECORD_FIELD_SEARCH = "ShowRequestRecordFieldSearch";
    
    public static String SHOW_ADVANCE_SEARCH = "ShowAdvanceSearch";
    
    public static String DEFAULT_SEARCH_DISPLAY_SIZE = "DefaultSearchDisplaySize";

    
    public static String SAMPLE_FILE_PATH = "SampleFilePath";
    
    
    public static String SAMPLE_FILE_NAME = "SampleFileName";

    
    /**
     * COLOR_OF_DUPLICATE starts lowercase while the two keys above are capitalised, so the three
     * are distinct under case-sensitive lookup.
     */
    public static String COLOR_OF_FILE_DUPLICATE      = "ColorOfFileDuplicate";
    
    public static String COLOR_OF_DATABASE_DUPLICATE      = "ColorOfDatabaseDuplicate";
	  
    public static String COLOR_OF_DUPLICATE = "colorOfDuplicate";
    
    /**
     * The value omits the CURRENT_ word that the field name carries.
     */
    public static String CURRENT_USER_IP_ADDRESS = "USER_IP_ADDRESS";

    /**
     * The value keeps the spelling Delimeter, and lookups must use it exactly as written.
     */
    public static String CSV_DELIMETER = "CsvDelimeter";
    
    public static String CSV_ESCAPE_CHARACTER = "CsvEscapeCharacter";
    public static String CSV_DUPLICATE_MESSAGE = "csvDuplicateMessage";
	public static String DB_DUPLICATE_MESSAGE =  "dbDuplicateMessage";
	  
    public static String FileNameFilter = "FileNameFilter";
    
    /**
     * These four lowercase words are plain values; OBJECT_TYPE_RECORD holds the capitalised
     * Record, which does not equal record.
     */
    public static String portable = "portable";
    public static String other    = "other";
    public static String record   = "record";
    public static String label    = "label";
    
    public static String ALLOWED_FILE_FORMATS =  "AllowedFileFormats";
	public static String DERIVED_FIELD_FIND_KEY = "DerivedFieldFindKey";
	
	/**
	 * NEXT_ASSIGNED_POST starts a group whose values share no common prefix, so each must be
	 * matched in full.
	 */
	public static String NEXT_ASSIGNED_POST = "NextAssignedPost";
    public static String DO_NOT_ARM = "DoNotArm";
    public static String NUMBER_OF_CERTIFICATIONS = "NumberOfCertifications";
    
    public static String CERTIFICATION_TYPE = "CertificationType";
    
    public static String CERTIFICATION_EXPIRATION = "CertificationExpiration";
    
    public static String NUMBER_OF_REQUIRED_TYPES = "NumberOfRequiredTypes";
    
    /**
     * Holds the same text as RequiredType further down. requiredType differs only in its first
     * letter, so equals separates them while equalsIgnoreCase does not.
     */
    public static String REQUIRED_TYPE = "RequiredType";
    
    public static String NUMBER_OF_REQUIRED_ITEMS = "NumberOfRequiredItems";
    
    public static String REQUIRED_ITEM = "RequiredItem";
    
    /**
     * The doubled backslashes are Java escapes, each giving one backslash. Both default
     * directories end in a separator, so a file name can be appended with plain concatenation.
     */
    public static String DEFAULT_IMAGE_WINDOWS_DIRECTORY = "C:\\VirtualDoxx\\jboss\\standalone\\deployments\\root.war\\images\\";

    public static String DEFAULT_IMAGE_LINUX_DIRECTORY = "/opt/garnetix/jboss/standalone/deployments/root.war/images/";
    
    /**
     * The suffix ends in .csv, so a name built by prefixing it keeps a csv extension, matching the
     * CSV field.
     */
    public static String PORTABLE_REPORT_FILE_NAME_SUFFIX = "Portable-Upload-Report.csv";
    
    public static String PORTABLE_TAGIT_CHUNK_SIZE = "PortableTagitChunkSize";
    
    public static String PORTABLE_REPORT_DISPLAY_IN_CSV_FORMAT = "PortableReportDisplayInCsvFormat";
    
    public static String PORTABLE_LOG_RETURNED_LOCATION  = "PortableLogReturnedLocation";
	
    public static String PORTABLE_LOG_RETURNED_RECORD = "PortableLogReturnedRecord";
    
    /**
     * These position values are short codes, L2 and 3, stored as text, so the 3 must be parsed
     * before any numeric use.
     */
    public static String ELEMENT_FIELD_POSITION_L2 = "L2";
    
    public static String ELEMENT_FIELD_POSITION_3 = "3";
    
    public static final String FORM_NAME = "FormName";
    
	public static final String PAGE_ORIENTATION = "PageOrientation";
	
	public static final String PAGE_WIDTH  = "PageWidth";
	
	public static final String PAGE_HEIGHT = "PageHeight";
	
	
	/**
	 * NUMBER_OF_ZONES is a count key; the ZONE_ keys that follow name per-zone settings.
	 */
	public static final String NUMBER_OF_ZONES = "NumberOfZones";
	
	public static final String ZONE_X = "ZoneX";

	public static final String ZONE_Y = "ZoneY";
	
	public static final String ZONE_WIDTH = "ZoneWidth";
	
	public static final String ZONE_HEIGHT = "ZoneHeight";
	
	public static final String ZONE_DIE_CUTS = "ZoneDieCuts";
	
	public static final String ZONE_DIE_CUTS_PER_STRIP = "ZoneDieCutsPerStrip";

	public static final String ZONE_DIE_CUT_WIDTH  = "ZoneDieCutWidth";
	
	public static final String ZONE_DIE_CUT_HEIGHT = "ZoneDieCutHeight";
	
	public static final String ZONE_DIE_CUT_X_GAP  = "ZoneDieCutXGap";
	
	public static final String ZONE_DIE_CUT_Y_GAP  = "ZoneDieCutYGap";
	
	public static final String ZONE_DIE_CUT_INDIVIDUAL_X_GAP  = "ZoneDieCutIndividualXGap";
	
	public static final String ZONE_DIE_CUT_INDIVIDUAL_Y_GAP  = "ZoneDieCutIndividualYGap";
	
	/**
	 * Unlike the other die-cut keys, this value has DieCuts in the plural before Strip.
	 */
	public static final String ZONE_DIE_CUTS_STRIP_GAP  = "ZoneDieCutsStripGap";
	
	public static String SAVE_LABEL_IMAGE = "SaveLabelImage";
	
	public static String PORTRAIT = "Portrait";
	
	public static final String PRINT_LABEL_OUTLINE  = "PrintLabelOutline";
	
	public static final String PRINT_TICK_MARKS  = "PrintTickMarks";

	/**
	 * Holds the same text as ROLE_USER.
	 */
	public static String USER = "User";
	
	
	public static String PRINTLAYOUT_PROPERTIES = "PrintLayoutProperties";

	public static String PRINTLAYOUT_X_ADJ   = "PrintLayoutXadj";
	public static String PRINTLAYOUT_Y_ADJ   = "PrintLayoutYadj";
    public static String PrintLayoutDescription = "PrintLayoutDescription";
	public static String TEMP_RECORD = "TEMP_RECORD";
	public static String TEMP_RECORD_FROM_CSV = "TEMP_RECORD_FROM_CSV";
	
	public static String UPLOADED_FILE_NAME = "UploadedFileName";
	
	public static String TEMP_RECORD_MODE = "TEMP_RECORD_MODE";

	/**
	 * Names a file, not a key. AlignX and AlignY below are prefixes of AlignXNew and AlignYNew, so
	 * match them with equals.
	 */
	public static String ALIGN_FILE = "Alignment.properties";
	public static String AlignX = "AlignX";
	public static String AlignY = "AlignY";
	public static String AlignXNew = "AlignXNew";
	public static String AlignYNew = "AlignYNew";
    public static String PRINT_POSITION = "PRINT_POSITION";
	
	public static String DRAW_DIE_CUTS = "DRAW_DIE_CUTS";
	public static String TEMP_QUEUE_SELECTED = "TEMP_QUEUE_SELECTED";
	/**
	 * Uppercase COMPANY differs from SESSION_ATTRIBUTE_COMPANY's lowercase value under
	 * case-sensitive lookup.
	 */
	public static String COMPANY = "COMPANY";
	
	public static String FILE_PATH = "FilePath";
	
	/**
	 * These line and fill colour fields hold the same texts as the LineWidth, LineColor and
	 * FillColor fields further down; either name reads the same entries.
	 */
	public static String LINE_WIDTH = "LineWidth";
	
	public static String LINE_COLORR = "LineColorR";
	public static String LINE_COLORG = "LineColorG";
    public static String LINE_COLORB = "LineColorB";
    
    public static String FILL_COLORR = "FillColorR";
	public static String FILL_COLORG = "FillColorG";
    public static String FILL_COLORB = "FillColorB";
	
	public static String ELEMENT_FIELD_COLUMN = "ElementFieldColumn";
	
	public static String ELEMENT_FIELD_COLUMN_X = "ElementFieldColumnX";	
	public static String ELEMENT_FIELD_COLUMN_Y = "ElementFieldColumnY";
	
	
	/**
	 * The prefix contains a dot, so code that splits a file name at its first dot would cut inside
	 * this prefix rather than before the extension.
	 */
	public static String PDF_FILE_NAME_PREFIX = "VirtualDoxx-2.0";
	
	public static String DUPLICATE_KEYS = "DUPLICATE_KEYS";
	
	/**
	 * Eleven property names in a fixed order; index 0 is vrecordSeq. The array is public and
	 * non-final, so any class can replace it or change its elements.
	 */
	public static String[] COMMISION_ARRAY = { "vrecordSeq", "vrecordBarcode", "vrecordRfid", "vrecordLocation", "vrecordStatus", "vrecordNotes", "vrecordId", "vrecordFormId", "vrecordUserDefField1", "vrecordUserDefField2", "vrecordUserDefField3" };
	
	public static String TEMP_COMMISION_MODE = "TEMP_COMMISION_MODE";
	
	public static String TEMP_COMMISION_DATA = "TEMP_COMMISION_DATA";
	
	public static String TEMP_ISSUE_WEAPON_DATA = "TEMP_ISSUE_WEAPON_DATA";
	
	public static final String SHOW_SITE_DESCRIPTION = "ShowSiteDescription"; 

	public static final String SHOW_SITE_BASED_SEARCH = "SiteBasedSearch"; 
	
	/**
	 * Non-final, with the same text as the final REASON_HTML5.
	 */
	public static String HTML5 = "2.0";
	
	public static String SESSION_ATTRIBUTE_COMPANY ="company";
	
	/**
	 * Holds the closing-tag form, while HTML_NEW_LINE further down holds the plain break tag, so
	 * the two do not compare equal.
	 */
	public static String CHARACTER_HTML_NEW_LINE = "</br>";
	/**
	 * A single line feed, not the platform line separator, so output keeps LF endings on every
	 * system.
	 */
	public static String CHARACTER_NEW_LINE 	 = "\n";
	
	public static String CHARACTER_COMMA  = ",";
	
	public static String HIDE = "HIDE";
	
	/**
	 * XLS, XLSX and CSV are lowercase with no leading dot. Matching a file extension needs the dot
	 * stripped and, for uppercase names, a case-insensitive compare.
	 */
	public static String XLS  = "xls";
	public static String XLSX = "xlsx";
	
	public static String CSV = "csv";
	
	public static String DEFAULT_SEARCH_TO_ACTIVE_RECORDS = "DefaultSearchToActiveRecords";
	
	public static String ALLOW_TRANSFERS = "AllowTransfers";
	public static String PRINT_RECORDS = "PrintRecords";
	public static String LAYOUT_SORT_SEQ = "LayoutSortSeq";
	/**
	 * The value reads NumberOfLinkedPrintLayouts, despite the field name.
	 */
	public static String NUMBER_OF_LINKED_PARINT_LAYOUTS = "NumberOfLinkedPrintLayouts";
	public static String LANDING_PAGE = "LandingPage";
	
	/**
	 * These VARIABLE_FIELD_ fields hold the same value texts that main prints below, but several
	 * field names differ from the names main prints, so main's output cannot replace this block
	 * without renaming fields.
	 */
	public static String VARIABLE_FIELD_ALLOW_UPDATES = "VariableFieldAllowUpdates";
	public static String VARIABLE_FIELD_BACKGROUND_B = "VariableFieldBackgroundB";
	public static String VARIABLE_FIELD_BACKGROUND_G = "VariableFieldBackgroundG";
	public static String VARIABLE_FIELD_BACKGROUND_R = "VariableFieldBackgroundR";
	public static String VARIABLE_FIELD_COLUMN_NUMBER = "VariableFieldColumnNumber";
	public static String VARIABLE_FIELD_CONFIRMATION_KEY = "VariableFieldConfirmationKey";
	public static String VARIABLE_FIELD_COPY_TO_CHILD = "VariableFieldCopyToChild";
	public static String VARIABLE_FIELD_DATE_CALC = "VariableFieldDateCalc";
	public static String VARIABLE_FIELD_DATE_CALC_TO_FIELD = "VariableFieldDateCalcToField";
	public static String VARIABLE_FIELD_DEFAULT_VALUE = "VariableFieldDefaultValue";
	/**
	 * main prints this value under the name VARIABLE_FIELD_DISPLAY_COLUMN, not this field's name.
	 */
	public static String VARIABLE_FIELD_SCREEN_COLUMN  = "VariableFieldScreenColumn";
	public static String VARIABLE_FIELD_DUP_KEY = "VariableFieldDupKey";
	public static String VARIABLE_FIELD_FIND_KEY = "VariableFieldFindKey";
	public static String VARIABLE_FIELD_GROUP_PROMPT = "VariableFieldGroupPrompt";
	public static String VARIABLE_FIELD_INDEX = "VariableFieldIndex";
	public static String VARIABLE_FIELD_INPUT_FORMAT = "VariableFieldInputFormat";
	public static String VARIABLE_FIELD_KEY = "VariableFieldKey";
	public static String VARIABLE_FIELD_LIST_DISPLAY_VALUE = "VariableFieldListDisplayValue";
	public static String VARIABLE_FIELD_LIST_IMAGE = "VariableFieldListImage";
	public static String VARIABLE_FIELD_LIST_RETENTION = "VariableFieldListRetention";
	public static String VARIABLE_FIELD_LIST_VALUE = "VariableFieldListValue";
	public static String VARIABLE_FIELD_NAME = "VariableFieldName";
	public static String VARIABLE_FIELD_PROMPT = "VariableFieldPrompt";
	public static String VARIABLE_FIELD_REPEAT_COUNT = "VariableFieldRepeatCount";
	public static String VARIABLE_FIELD_REQUEST_KEY = "VariableFieldRequestKey";
	public static String VARIABLE_FIELD_SAMPLE_VALUE = "VariableFieldSampleValue";
	public static String VARIABLE_FIELD_SCAN_KEY = "VariableFieldScanKey";
	public static String VARIABLE_FIELD_SEARCH_RESULTS_KEY = "VariableFieldSearchResultsKey";
	public static String VARIABLE_FIELD_SEARCH_KEY = "VariableFieldSearchKey";
	public static String VARIABLE_FIELD_SOURCE = "VariableFieldSource";
	public static String VARIABLE_FIELD_TARGET = "VariableFieldTarget";
	public static String VARIABLE_FIELD_TOOLTIP = "VariableFieldToolTip";
	public static String VARIABLE_FIELD_UPDATE_KEY = "VariableFieldUpdateKey";
	public static String VARIABLE_FIELD_UPDATE_NOTIFICATION = "VariableFieldUpdateNotification";
	public static String VARIABLE_FIELD_VALIDATION = "VariableFieldValidation";
	public static String VARIABLE_FIND_KEY = "VariableFindKey";
	/**
	 * The VRECORD_ fields hold snake_case names, and the vrecord fields below hold camelCase names
	 * for the same terms. The two spellings never compare equal.
	 */
	public static String VRECORD_SEQ = "vrecord_seq";
	public static String VRECORD_RFID = "vrecord_rfid";
	public static String VRECORD_BARCODE = "vrecord_barcode";
	public static String VRECORD_USER_DEF3 = "vrecord_user_def_field3";
	public static String VRECORD_LOCATION = "vrecord_location";
	public static String VRECORD_NOTES = "vrecord_notes";
	public static String VRECORD_BOX_ID = "vrecord_box_id";
	public static String VRECORD_DESC = "vrecord_desc";
	public static String vrecordSeq = "vrecordSeq";
	public static String vrecordRfid = "vrecordRfid";
	public static String vrecordBarcode = "vrecordBarcode";
	public static String vrecordUserDefField3 = "vrecordUserDefField3";
	public static String vrecordLocation = "vrecordLocation";
	public static String vrecordNotes = "vrecordNotes";
	public static String vrecordBoxId = "vrecordBoxId";
	public static String vrecordDesc = "vrecordDesc";
	/**
	 * The value is all lowercase, unlike the camelCase vrecordId entry in COMMISION_ARRAY.
	 */
	public static String vrecordId  = "vrecordid";
	public static String vrecordStatus = "vrecordStatus";
	
	public static String UPLOADED_FILE_NAME_DELIMETER = "UploadedFileNameDelimeter";
	public static String SEQUENCE = "Sequence";
	
	/**
	 * Audit labels are free text with spaces and hyphens, so they fit for display or equality
	 * checks but not as identifiers or property keys without escaping.
	 */
	public static String AUDIT_Access_Project = "Access Project";
	public static String AUDIT_Attach_Binary_File = "Attach Binary File";
	public static String AUDIT_Attach_File = "Attach File";
	public static String AUDIT_Attach_Image = "Attach Image";
	public static String AUDIT_Attach_Text_File = "Attach Text File";
	public static String AUDIT_Auto_Import_Binary_File = "Auto-Import Binary File";
	public static String AUDIT_Auto_Import_Document = "Auto-Import Document";
	public static String AUDIT_Auto_Import_Image = "Auto-Import Image";
	public static String AUDIT_Auto_Import_Text_File = "Auto-Import Text File";
	public static String AUDIT_Barcode_Change = "Barcode Change";
	public static String AUDIT_Barcode_Scan = "Barcode Scan";
	public static String AUDIT_Box = "Box";
	public static String AUDIT_Box_Request = "Box Request";
	public static String AUDIT_Change_Archive_Date = "Change Archive Date";
	public static String AUDIT_Change_Destroy_Date = "Change Destroy Date";
	public static String AUDIT_Create_Location = "Create Location";
	/**
	 * The value ends with a trailing space, so equals against the text without it fails, and
	 * trim() would change the stored label.
	 */
	public static String AUDIT_Create_User_ = "Create User ";
	public static String AUDIT_Document_Link_Change = "Document Link Change";
	public static String AUDIT_Email_Box = "E-mail Box";
	public static String AUDIT_Email_Boxes = "E-mail Boxes";
	public static String AUDIT_Email_Document = "E-mail Document";
	public static String AUDIT_Email_Documents = "E-mail Documents";
	public static String AUDIT_Email_Page = "E-mail Page";
	public static String AUDIT_Email_Pages = "E-mail Pages";
	public static String AUDIT_Email_Record = "E-mail Record";
	public static String AUDIT_Email_Records = "E-mail Records";
	public static String AUDIT_Email_Transaction = "E-mail Transaction";
	public static String AUDIT_Email_Transactions = "E-mail Transactions";
	public static String AUDIT_Entry_Page = "Entry Page";
	public static String AUDIT_FUTURE_RFID_Scan = "FUTURE RFID Scan";
	public static String AUDIT_Home_Location_Change = "Home Location Change";
	public static String AUDIT_Import_Binary_File = "Import Binary File";
	public static String AUDIT_Import_File = "Import File";
	public static String AUDIT_Import_Image = "Import Image";
	public static String AUDIT_Import_Text_File = "Import Text File";
	public static String AUDIT_Location_Change = "Location Change";
	public static String AUDIT_Location_RFID_Scan = "Location RFID Scan";
	public static String AUDIT_Logoff = "Logoff";
	public static String AUDIT_Logon = "Logon";
	public static String AUDIT_Logon_Failed = "Logon Failed";
	public static String AUDIT_Multi_Box_Request = "Multi-Box Request";
	public static String AUDIT_Multi_Record_Request = "Multi-Record Request";
	public static String AUDIT_Notif_Email_Record_Pickup = "Notif Email Record Pickup";
	public static String AUDIT_Notif_Email_Record_Request = "Notif Email Record Request";
	public static String AUDIT_Notif_Email_Record_Return = "Notif Email Record Return";
	public static String AUDIT_Notif_Email_Record_Transfer = "Notif Email Record Transfer";
	public static String AUDIT_Notification_Email_Multi_Record_Request = "Notification E-mail - Multi-Record Request";
	public static String AUDIT_Notification_Email_Multi_Record_Transfer = "Notification E-mail - Multi-Record Transfer";
	public static String AUDIT_Notification_Email_Record_Return = "Notification E-mail - Record Return";
	public static String AUDIT_Portable_Barcode_Scan = "Portable Barcode Scan";
	public static String AUDIT_Portable_Barcode_Scan_Error = "Portable Barcode Scan Error";
	public static String AUDIT_Portable_RFID_Commission = "Portable RFID Commission";
	public static String AUDIT_Portable_RFID_Scan = "Portable RFID Scan";
	public static String AUDIT_Portable_RFID_Scan_Error = "Portable RFID Scan Error";
	public static String AUDIT_Print = "Print";
	public static String AUDIT_Print_Cancelled = "Print Cancelled";
	/**
	 * AUDIT_Print_FAILED and AUDIT_Print_Failed differ only in letter case, so equals treats them
	 * as two labels and equalsIgnoreCase as one.
	 */
	public static String AUDIT_Print_FAILED = "Print FAILED";
	public static String AUDIT_Print_Failed = "Print Failed";
	public static String AUDIT_Print_Record = "Print Record";
	public static String AUDIT_Print_from_DB = "Print from DB";
	public static String AUDIT_Print_from_Q = "Print from Q";
	public static String AUDIT_Queue_Box = "Queue Box";
	public static String AUDIT_Queue_Document = "Queue Document";
	public static String AUDIT_Queue_Documents = "Queue Documents";
	public static String AUDIT_Queue_New_Record_Print = "Queue New Record Print";
	public static String AUDIT_Queue_Page = "Queue Page";
	public static String AUDIT_Queue_Pages = "Queue Pages";
	public static String AUDIT_Queue_Record = "Queue Record";
	public static String AUDIT_Queue_Transaction = "Queue Transaction";
	public static String AUDIT_RFID_Change = "RFID Change";
	public static String AUDIT_RFID_Last_Scan_Time = "RFID Last Scan Time";
	public static String AUDIT_RFID_Scan = "RFID Scan";
	public static String AUDIT_RFID_Scan_Ignored = "RFID Scan Ignored";
	public static String AUDIT_RFID_Scan_should_be_Ignored = "RFID Scan should be Ignored";
	public static String AUDIT_RMA_Request = "RMA Request";
	public static String AUDIT_Record_ID_Change = "Record ID Change";
	public static String AUDIT_Record_Link_Change = "Record Link Change";
	public static String AUDIT_Record_Request = "Record Request";
	public static String AUDIT_Record_Value_Change_Barcode = "Record Value Change - Barcode";
	public static String AUDIT_Report = "Report";
	public static String AUDIT_Report_FAILED = "Report FAILED";
	public static String AUDIT_Save_Box_to_DB = "Save Box to DB";
	public static String AUDIT_Save_Document_to_DB_from_Q = "Save Document to DB from Q";
	public static String AUDIT_Save_Record_to_DB = "Save Record to DB";
	public static String AUDIT_Scan = "Scan";
	public static String AUDIT_Scan_Image = "Scan Image";
	public static String AUDIT_Send_Email = "Send Email";
	public static String AUDIT_Status_Change = "Status Change";
	public static String AUDIT_Transfer = "Transfer";
	public static String AUDIT_Transfer_Failed = "Transfer Failed";
	public static String AUDIT_Truncate = "Truncate";
	public static String AUDIT_Update_Box = "Update Box";
	/**
	 * Differs from AUDIT_Update_Box only by a trailing space, making two distinct labels under
	 * equals.
	 */
	public static String AUDIT_Update_Box_ = "Update Box ";
	public static String AUDIT_Update_History = "Update History";
	public static String AUDIT_Update_Location = "Update Location";
	public static String AUDIT_Update_Record = "Update Record";
	/**
	 * Ends with a space, like AUDIT_Create_User_; AUDIT_Update_User_Site below does not.
	 */
	public static String AUDIT_Update_User_ = "Update User ";
	public static String AUDIT_Update_User_Site = "Update User Site";
	public static String AUDIT_Value_Change = "Value Change";
	public static String AUDIT_Value_Change_RFID = "Value Change - RFID";
	public static String AUDIT_View_Box = "View Box";
	public static String AUDIT_View_Document = "View Document";
	public static String AUDIT_View_Document_Group = "View Document Group";
	public static String AUDIT_View_Page = "View Page";
	public static String AUDIT_View_Record = "View Record";
	public static String AUDIT_View_Report = "View Report";
	public static String AUDIT_View_Transaction = "View Transaction";
	
	public static String BARCODE = "Barcode";
	
	public static String ALLOW_JSP_RECEIVE = "AllowJSPReceive";
	
	public static String FILE_SEPERATOR = "FileSeparator";
	
	public static String IMPORT_PATH = "ImportPath";
	public static String PrintReceiptOptionOnTracking = "PrintReceiptOptionOnTracking";
	public static String SCHEDULER_CUSTOMER_ID = "CustomerId";
	public static String SCHEDULER_PROJECT_ID = "ProjectId";
	public static String SCHEDULER_USER_ID = "UserId";
	public static String SCHEDULER_LAYOUT_ID = "LayoutId";
	public static String IMPORT_PATH_REPORT_FOLDER_NAME = "AlreadyProcessed";
	public static String WildCardExplicitSearch = "WildCardExplicitSearch";
	/**
	 * Capitalised at the start, unlike IS_PAGINATED_LOCATION's field name, but its value follows
	 * the same Is...Paginated order.
	 */
	public static String IsUserPaginated = "IsUserPaginated";
	 
	public static String DEFAULT_TIME_ZONE = "DefaultTimeZone";
	/**
	 * The value reads DefaultDateFormat in full.
	 */
	public static String DEFAULT_DATE_FOMAT = "DefaultDateFormat";
	public static String AllowRecordDelete = "AllowRecordDelete";
	public static String ShouldAbortOnValidation = "ShouldAbortOnValidation";
	public static final String DrawHorizontalLines = "DrawHorizontalLines";
	public static final String DrawVerticalLines= "DrawVerticalLines";
	
	public static String SPREADSHEET_SEARCH_QUERY = "SPREADSHEET_SEARCH_QUERY";
	public static String SPREADSHEET_COUNT_QUERY  = "SPREADSHEET_COUNT_QUERY";
	
	/**
	 * Names a properties file, like ALIGN_FILE, rather than a key inside one.
	 */
	public static String GARNETIX2_PROPERTIES = "Garnetix2.properties";
	
	public static String COUNT_OF_LAYOUTS = "CountOfLayouts";
	
	/**
	 * Each start tag opens one span, and SPAN_END closes it. SPAN_RED_START + "x" + SPAN_END gives
	 * a red x. The text inside is not escaped, so it must not itself contain markup meant as plain
	 * text.
	 */
	public static String SPAN_RED_START =  "<span style='color:red'>" ;
	public static String SPAN_GREEN_START = "<span style='color:green'>" ;
	public static String SPAN_END = "</span>" ;
	/**
	 * An HTML entity for a non-breaking space; it renders as a space only in HTML output.
	 */
	public static String HTML_SPACE="&nbsp;" ;
	public static String HTML_NEW_LINE = "<br>" ;
	
	public static String SHOW_LOCATION_DESCRIPTION = "ShowLocationDescription";
	
	public static String SHOW_LAST_SCAN_DATE_TIME = "ShowLastScanDateTime";
	
	/**
	 * A region-based zone id that TimeZone.getTimeZone and ZoneId.of accept, so daylight-saving
	 * shifts follow that region's rules.
	 */
	public static String DEFAULT_SOURCE_TIME_ZONE_AMERICA_NEY_YORK = "America/New_York";
	
	public static String TIME_ZONE_EDT = "EDT";
	/**
	 * UTC has no daylight-saving shift, so conversions to it are fixed-offset.
	 */
	public static String TIME_ZONE_UTC = "UTC";
	
	public static String UpdateRecordFieldViaHtml5Method = "UpdateRecordFieldViaHtml5Method";
	
	public static String SHOW_LOCATION_LAYOUT = "ShowLocationLayout";
	
	/**
	 * Holds the same text as CREATE_RECORD's pattern but for locations. It is non-final, unlike
	 * CREATE_RECORD.
	 */
	public static String CreateLocation = "CreateLocation";
	
	public static String ELEMENT_INPUT_FORMAT = "ElementInputFormat";
	
	public static String ELEMENT_OUTPUT_FORMAT = "ElementOutputFormat";
	
	public static String VARIABLE_FIELD_UPDATE_ON_TRACKING = "VariableFieldUpdatesOnTracking";
	
	public static String VARIABLE_FIELD_ALLOW_CREATE = "VariableFieldAllowCreate";
	
	public static String VARIABLE_FIELD_TRACKING_COLUMN_NUMBER = "VariableFieldTrackingColumnNumber";
	
	public static String VARIABLE_FIELD_TYPE = "VariableFieldType";
	
	public static String DERIVED_FIELD_TRACKING_COLUMN_NUMBER = "DerivedFieldTrackingColumnNumber";
	
	public static String DERIVED_FIELD_ALLOW_UPDATES    = "DerivedFieldAllowUpdates";
	
	public static String DERIVED_FIELD_UPDATES_ON_TRACKING = "DerivedFieldUpdatesOnTracking";
	
	public static String CommissioningHeading = "CommissioningHeading";
	
	public static String record_attachment = "record_attachment";
	
	/**
	 * The key contains a dot, which java.util.Properties keys allow, so it can be read with
	 * getProperty using this exact text.
	 */
	public static String EXPORT_FILE_PATH_2_0 = "ExportFilePath2.0";
	
	public static String NumberOfParentUpdates = "NumberOfParentUpdates";
	
	public static String ParentUpdateField = "ParentUpdateField";
	
	public static String ParentUpdateValue = "ParentUpdateValue";
	
	public static String NumberOfUsersAllowed = "NumberOfUsersAllowed";
	
	public static String HelpMenuName = "HelpMenuName";
	public static String HelpMenuValue = "HelpMenuValue";
	
	public static String CloneFileInto = "CloneFileInto";
	
	public static String CloneFileSuffix = "CloneFileSuffix";
	
	/**
	 * Same text as SAVE_LOCATION near the top; this one is non-final.
	 */
	public static String SaveLocation = "SaveLocation";
	
	public static String variableFieldDependsUpon = "VariableFieldDependsUpon";
	
	public static String VARIABLE_FIELD_CHILD = "VariableFieldChild";
	
	public static String VARIABLE_FIELD_CHILD_LAYOUT = "VariableFieldChildLayout";
	
	public static String VARIABLE_FIELD_CHILD_INPUT_FORMAT = "VariableFieldChildInputFormat";
	
	public static String VARIABLE_FIELD_REQUIRED = "VariableFieldRequired";
	
	public static String VARIABLE_FIELD_ID_FIELD = "VariableFieldIdField";
	
	public static String VARIABLE_FIELD_MAPPING_TABLE = "VariableFieldMappingTable";
	
	public static String VARIABLE_FIELD_INIT_FUNCTION = "VariableFieldInitFunction";
	
	public static String LayoutType = "LayoutType";
	
	public static String RELATED_PRINT_LAYOUT_DISPLAY_NAME = "RelatedPrintLayoutDisplayName";
	
	public static String RELATED_PRINT_LAYOUT_BUTTON_TEXT_HTML = "RelatedPrintLayoutButtonTextHTML";
	
	/**
	 * The value reads ParentLayoutDisplay, so search by that, not by the field name.
	 */
	public static String PARENT_lAYOUT__DISPLAY = "ParentLayoutDisplay";
	
	public static String SearchDownloadColumns = "SearchDownloadColumns";
	

	/**
	 * Package-private, so this session key is visible only inside com.garnetix.controller.
	 */
	static String SPREADSHEET_LAYOUT_ID = "SPREADSHEET_LAYOUT_ID";
	
	public static String ShouldLookupWithHttps ="ShouldLookupWithHttps";
	public static String InventoryQueueId = "InventoryQueueId";
	
	public static String ParentServer = "ParentServer";
	
	public static String RestfulRecordIdLayout = "RestfulRecordIdLayout";
	
	public static String CERTIFICATION_EXAM_TYPE = "CertificationExamType" ;
	
	public static String PROJECT_PROPERTIES_KEY_LOCATION_DEFAULT_BLANK_CERTIFICATES="DefaultBlankCertificates";

	public static String ID_Expiration = "IdExpiration";

	public static String PERSON_OBJECT_NAME = "PersonObjectName";
	
	public static String NumberOfCertificationExamsPerWeapon = "NumberOfCertificationExamsPerWeapon";
	
	public static String WeaponCertificationExam            = "WeaponCertificationExam";
	
	public static String WeaponCertificationExamDescription = "WeaponCertificationExamDescription";
	
	public static String LocationPhotoUploadPath = "LocationPhotoUploadPath";
	
	public static String SignatureUploadPath = "SignatureUploadPath";
	
	/**
	 * DESC and ASC are lowercase, with no surrounding spaces, so code that joins them into larger
	 * text must add its own spacing.
	 */
	public static String DESC = "desc";
	public static String ASC = "asc";
	
	public static String vlocationUpdateYyyymmddhhmmss = "vlocationUpdateYyyymmddhhmmss";
	public static String vlocationStatus = "vlocationStatus";
	/**
	 * EQUAL and LIKE are bare operator words with no spaces around them.
	 */
	public static String EQUAL = "=";
	
	/**
	 * idVlocation holds a dotted path and id_vlocation an underscored name; the two are not
	 * interchangeable as text.
	 */
	public static String idVlocation = "id.vlocation";
	public static String id_vlocation = "id_vlocation";
	public static String vlocationType = "vlocationType";
	public static String vlocationDesc = "vlocationDesc";
	public static String vlocationUpdateUserId = "vlocationUpdateUserId";
	public static String vlocationUserDefField1 = "vlocationUserDefField1";
	public static String vlocationUserDefField2 = "vlocationUserDefField2";
	public static String vlocationUserDefField3 = "vlocationUserDefField3";
	public static String vlocationUserDefField4 = "vlocationUserDefField4";
	
	public static String LIKE = "LIKE";
	
	public static String ItemField = "ItemField";
	
	public static String PersonLocationType = "PersonLocationType";
	
	public static String PostLocationType = "PostLocationType";
	
	public static String PostObjectName = "PostObjectName";
	
	/**
	 * Same text as REQUIRED_TYPE, and NumberOfRequiredTypes below matches
	 * NUMBER_OF_REQUIRED_TYPES.
	 */
	public static String RequiredType = "RequiredType";
	
	public static String requiredType = "requiredType";
	
	public static String NumberOfRequiredTypes = "NumberOfRequiredTypes";
	
	public static String ItemLayout = "ItemLayout";
	
	public static String AssignedToField = "AssignedToField";
	
	public static String ItemPhotoPathPrefix ="ItemPhotoPathPrefix";
	
	public static String ReaderMac = "ReaderMac";
	
	public static String ReaderLoc = "ReaderLoc";
	
	/**
	 * ReaderCount and ReaderLastScan, like ReaderMac and ReaderLoc, share the Reader prefix, so a
	 * startsWith("Reader") scan returns all four.
	 */
	public static String ReaderCount  = "ReaderCount";
	public static String ReaderLastScan = "ReaderLastScan";

	public static String CustomerLogo = "CustomerLogo";
	
	public static String EXPECTED_LIST = "ExpectedList";
	
	/**
	 * The issue outcome values form a prefix chain: ISSUE_WEAPON_WARNING_SUCCESS starts with
	 * ISSUE_WEAPON_WARNING, which starts with ISSUE_WEAPON. A startsWith test on ISSUE_WEAPON
	 * therefore matches all six issue values, so use equals for one outcome.
	 */
	public static String ISSUE_WEAPON = "ISSUE_WEAPON";
	
	public static String ISSUE_WEAPON_WARNING = "ISSUE_WEAPON_WARNING";
	public static String ISSUE_WEAPON_WARNING_SUCCESS ="ISSUE_WEAPON_WARNING_SUCCESS";
	public static String ISSUE_WEAPON_WARNING_FAILED  ="ISSUE_WEAPON_WARNING_FAILED";
	
	public static String ISSUE_WEAPON_FAILED  ="ISSUE_WEAPON_FAILED";
	public static String ISSUE_WEAPON_SUCCESS  ="ISSUE_WEAPON_SUCCESS";
	
	/**
	 * The return outcomes nest the same way as the issue outcomes above, all starting with
	 * RETURN_WEAPON.
	 */
	public static String RETURN_WEAPON = "RETURN_WEAPON";
	
	public static String RETURN_WEAPON_WARNING = "RETURN_WEAPON_WARNING";
	public static String RETURN_WEAPON_WARNING_SUCCESS ="RETURN_WEAPON_WARNING_SUCCESS";
	public static String RETURN_WEAPON_WARNING_FAILED  ="RETURN_WEAPON_WARNING_FAILED";
	
	public static String RETURN_WEAPON_FAILED  ="RETURN_WEAPON_FAILED";
	public static String RETURN_WEAPON_SUCCESS  ="RETURN_WEAPON_SUCCESS";
	
	public static String DO_NOT_ARM_SUCCEED  ="DO_NOT_ARM_SUCCEED";
	public static String DO_NOT_ARM_FAILED  ="DO_NOT_ARM_FAILED";
	
	
	/**
	 * Modes are numeric strings. Integer.parseInt("11") gives 11, but as text "11" sorts before
	 * "2" and "3", so compare parsed values when order matters.
	 */
	public static String TRACKING_MODE_RETURN_WEAPON = "11";
	public static String TRACKING_MODE_TRANSFER = "3";
	public static String TRACKING_MODE_DE_COMMISION = "2";
	public static String TRACKING_MODE_COMMISSION = "1";
	
	public static String NumberOfRFIDScanSampleFile = "NumberOfRFIDScanSampleFile";
	public static String RFIDScanSampleFileName = "RFIDScanSampleFileName";
	public static String RFIDScanSampleFileDisplayName = "RFIDScanSampleFileDisplayName";

	public static String DatabaseTimeZone = "DatabaseTimeZone";
	/**
	 * RFID_SCAN_MODE_LATEST begins with RFID_SCAN_MODE_LAT, and so does LAST, but neither is a
	 * prefix of the other, so startsWith cannot confuse them.
	 */
	public static String RFID_SCAN_MODE_LAST = "RFID_SCAN_MODE_LAST";
	public static String RFID_SCAN_MODE_LATEST = "RFID_SCAN_MODE_LATEST";
	public static String SIGNATURE_CAPTURED_FILE_NAME = "SIGNATURE_CAPTURED_FILE_NAME";
	
	public static String CaptureSignatureOnIssue = "CaptureSignatureOnIssue";
	public static String CaptureSignatureOnReturn = "CaptureSignatureOnReturn";
	public static String SignatureViewUrlPrefix = "SignatureViewUrlPrefix";
	public static String NumberOfHeadingLines = "NumberOfHeadingLines";
	public static String SignaturePadMake = "SignaturePadMake";
	
	/**
	 * SMTP keys are CamelCase names; SMTPPasswd holds only the key text under which a password is
	 * looked up.
	 */
	public static String SMTPServer = "SMTPServer";
	public static String SMTPAuthRequired = "SMTPAuthRequired";
	public static String SMTPLogon = "SMTPLogon";
	public static String SMTPPasswd = "SMTPPasswd";
	public static String SMTPPort = "SMTPPort";
	public static String SMTPEmailFrom = "SMTPEmailFrom";
	public static String SMTPEmailReplyTo = "SMTPEmailReplyTo";
	
	public static String FingerPrint1 = "FingerPrint1";
	public static String FingerPrint2 = "FingerPrint2";
	
	public static String FetchImageFromUrl = "FetchImageFromUrl";
	
	public static String ImageUrl = "ImageUrl";
	
	public static String RELEASE_PATH = "ReleasePath";
	public static String GARNETIX_HOME = "GarnetixHome";
	public static String FormPhysicalLink = "FormPhysicalLink";
	
	public static String DeleteCustomerData = "DeleteCustomerData";
	
	/**
	 * Non-final, unlike ELEMENT_TYPE_B39 and the other element types above.
	 */
	public static String ELEMENT_TYPE_B128 = "B128";
	public static String ELEMENT_TYPE_B128A = "B128A";
	public static String ELEMENT_TYPE_B128B = "B128B";
	public static String ELEMENT_TYPE_B128C ="B128C";
	public static String ELEMENT_TYPE_B27="B27";
	
	public static String COLOR_KEY_SET_ID = "ColorKeySetID";
	public static String COLOR_RGB_SET_ID = "ColorRGBSetID";
	public static String NUMBER_OF_KEY_SETS = "NumberOfKeySets";
	public static String NUMBER_OF_RGB_SETS = "NumberOfRGBSets";
	public static String NUMBER_OF_KEYS     = "NumberOfKeys";
	
	/**
	 * KEY and RGB are single words; KEY_SET_ID and RGB_SET_ID extend them, while COLOR_KEY_SET_ID
	 * and COLOR_RGB_SET_ID add a Color prefix.
	 */
	public static String KEY = "Key";
	public static String RGB = "RGB";
	
	public static String RGB_SET_ID = "RGBSetID";
	public static String KEY_SET_ID = "KeySetID";
	
	/**
	 * Vertical and Horizontal are capitalised, so equals("vertical") does not match.
	 */
	public static String Vertical = "Vertical";
	public static String Horizontal = "Horizontal";
	
	public static String TextWritingMode = "TextWritingMode";
	
	public static String TextLetterSpacing = "TextLetterSpacing";
	
	public static String ElementRepeatX = "ElementRepeatX";
	
	public static String ElementRepeatY = "ElementRepeatY";
	
	public static String ElementRepeatRotation = "ElementRepeatRotation";
	
	public static String ElementRepeatTextJustification = "ElementRepeatTextJustification";
	
	public static String FormDesignProperties = "FormDesignProperties";

	/**
	 * Same texts as LINE_WIDTH, LINE_COLORR and the other colour keys above; either field reads
	 * the same entries.
	 */
	public static String LineWidth = "LineWidth";
    
	public static String LineColorR = "LineColorR";
	
	public static String LineColorG = "LineColorG";
	
	public static String LineColorB = "LineColorB";
	
    public static String FillColorR = "FillColorR";
	
	public static String FillColorG = "FillColorG";
	
	public static String FillColorB = "FillColorB";
	
	public static String LineArcHeight = "LineArcHeight";
	
	public static String LineArcWidth = "LineArcWidth";
	
	public static String DrawInchRuler = "DrawInchRuler";
	
	public static String PrintElementOutline = "PrintElementOutline";
    
	public static String COOKIE_REMEMBER_USER = "COOKIE_REMEMBER_USER";
	
   
	/**
	 * RECEIPT_LAYOUT_ID differs from PRINTLAYOUT_ID and KEY_CURRENT_PRINT_LAYOUT_ID, so receipt
	 * layouts use their own entry.
	 */
	public static String RECEIPT_LAYOUT_ID = "ReceiptLayoutId";
	
	public static String RECEIPT_LABEL_DESIGN_ID_FOR_ISSUE = "ReceiptLabelDesignIdForIssue";
	
	public static String RECEIPT_LABEL_DESIGN_ID_FOR_RETURN = "ReceiptLabelDesignIdForReturn";
	
	/**
	 * Issue and Return are capitalised words, distinct from the uppercase ISSUE_WEAPON and
	 * RETURN_WEAPON texts.
	 */
	public static String TRACKING_RECEIPT_ISSUE = "Issue";
	
	public static String TRACKING_RECEIPT_RETURN = "Return";

	public static String ELEMENT_BARCODE_PREFIX_FROM_LAYOUT = "ElementBarcodePrefixFromLayout";

	public static String CheckBox = "CheckBox";

	// SSO Configuration Keys
	public static String SSO_ENABLED = "sso.enabled";
	/**
	 * These sso keys use dotted lowercase names, unlike the CamelCase keys elsewhere, and they are
	 * case-sensitive under java.util.Properties.getProperty.
	 */
	public static String SSO_TENANTID = "sso.tenantId";
	public static String SSO_CLIENTID = "sso.clientId";
	public static String SSO_CLIENTSECRET = "sso.clientSecret";
	public static String SSO_ISSUER = "sso.issuer";
	public static String SSO_TOKENURL = "sso.tokenUrl";
	public static String SSO_USERNAMECLAIM = "sso.usernameClaim";
	public static String SSO_USERNAMEFROMEMAIL = "sso.usernameFromEmail";
	public static String SSO_SCOPE = "sso.scope";
	public static String SSO_REDIRECTURI = "sso.redirectUri";
	public static String SSO_AUTHURL = "sso.authUrl";
	public static String SSO_PROVIDER = "sso.provider";

	/**
	 * Prints Java declarations for the variable field property keys.
	 */
	public static void main(String[] args) {

		// Declaration prefixes printed verbatim; entry i pairs with values[i]. These texts are not
		// read from the fields above, so renaming a field there leaves this output unchanged.
		String[] key = {
			"public String VARIABLE_FIELD_ALLOW_UPDATES",
			"public String VARIABLE_FIELD_BACKGROUND_B",
			"public String VARIABLE_FIELD_BACKGROUND_G",
			"public String VARIABLE_FIELD_BACKGROUND_R",
			"public String VARIABLE_FIELD_COLUMN_NUMBER",
			"public String VARIABLE_FIELD_CONFIRMATION_KEY",
			"public String VARIABLE_FIELD_COPYTOCHILD",
			"public String VARIABLE_FIELD_DATE_CALC",
			"public String VARIABLE_FIELD_DATEC_ALCTOFIELD",
			"public String VARIABLE_FIELD_DEFAULT_VALUE",
			"public String VARIABLE_FIELD_DISPLAY_COLUMN",
			"public String VARIABLE_FIELD_DUP_KEY",
			"public String VARIABLE_FIELD_FIND_KEY",
			"public String VARIABLE_FIELD_GROUP_PROMPT",
			"public String VARIABLE_FIELD_INDEX",
			"public String VARIABLE_FIELD_INPUT_FORMAT",
			"public String VARIABLE_FIELD__KEY",
			"public String VARIABLE_FIELD_LIST_DISPLAY_VALUE",
			"public String VARIABLE_FIELD_LIST_IMAGE",
			"public String VARIABLE_FIELD_LIST_RETENTION",
			"public String VARIABLE_FIELD_LIST_VALUE",
			"public String VARIABLE_FIELD_NAME",
			"public String VARIABLE_FIELD_PROMPT",
			"public String VARIABLE_FIELD_REPEAT_COUNT",
			"public String VARIABLE_FIELD_REQUEST_KEY",
			"public String VARIABLE_FIELD_SAMPLE_VALUE",
			"public String VARIABLE_FIELD_SCAN_KEY",
			"public String VARIABLE_FIELD_SEARCH_RESULTS_KEY",
			"public String VARIABLE_FIELD_SOURCE",
			"public String VARIABLE_FIELD_TARGET",
			"public String VARIABLE_FIELD_TOOLTIP",
			"public String VARIABLE_FIELD_UPDATE_KEY",
			"public String VARIABLE_FIELD_UPDATE_NOTIFICATION",
			"public String VARIABLE_FIELD_VALIDATION",
			"public String VARIABLE_FIND_KEY"

		};

		// Value texts in the same order as key; both arrays hold 35 entries, and an insertion in
		// one without the other shifts every later pairing.
		String[] values = {
			"VariableFieldAllowUpdates",
			"VariableFieldBackgroundB",
			"VariableFieldBackgroundG",
			"VariableFieldBackgroundR",
			"VariableFieldColumnNumber",
			"VariableFieldConfirmationKey",
			"VariableFieldCopyToChild",
			"VariableFieldDateCalc",
			"VariableFieldDateCalcToField",
			"VariableFieldDefaultValue",
			"VariableFieldScreenColumn",
			"VariableFieldDupKey",
			"VariableFieldFindKey",
			"VariableFieldGroupPrompt",
			"VariableFieldIndex",
			"VariableFieldInputFormat",
			"VariableFieldKey",
			"VariableFieldListDisplayValue",
			"VariableFieldListImage",
			"VariableFieldListRetention",
			"VariableFieldListValue",
			"VariableFieldName",
			"VariableFieldPrompt",
			"VariableFieldRepeatCount",
			"VariableFieldRequestKey",
			"VariableFieldSampleValue",
			"VariableFieldScanKey",
			"VariableFieldSearchResultsKey",
			"VariableFieldSource",
			"VariableFieldTarget",
			"VariableFieldToolTip",
			"VariableFieldUpdateKey",
			"VariableFieldUpdateNotification",
			"VariableFieldValidation",
			"VariableFindKey"
		};

		// Bounded by values.length, so key must have at least as many entries, or key[i] throws
		// ArrayIndexOutOfBoundsException.
		for( int i = 0; i < values.length; i++ )
		{
			// For i = 0 this prints public String
			// VARIABLE_FIELD_ALLOW_UPDATES="VariableFieldAllowUpdates"; with the quotes added
			// around the value and the semicolon appended.
			System.out.println(key[i] + "=" + "\"" + values[i] + "\"" + ";");
		}
	}

	/**
	 * Forty-two entries: the first twelve use colons between pairs, the other thirty use spaces.
	 * String.equals matches only the exact spelling listed, so lookups must match both the
	 * separator and the case of each entry.
	 */
	public static String[] macAddressArray = {"00:1B:5F:00:E0:AA",
		"00:1B:5F:00:DD:48",
		"00:1B:5F:00:DC:28",
		"00:1B:5F:00:D0:DC",
		"00:1B:5F:00:D1:11",
		"00:1B:5F:00:CD:CC",
		"00:1B:5F:00:D1:54",
		"00:1B:5F:00:CD:E2",
		"00:1B:5F:00:D1:41",
		"48:0F:CF:5A:09:91",
		"44:37:E6:DD:0D:23",
		"F0:7D:68:B8:74:B5",
		"48 0F CF 5A 09 4E",
		"E8 39 35 51 2D B8",
		"E8 39 35 56 C0 87",
		"00 24 81 86 77 4D",
		"44 37 E6 DD 34 49",
		"00 23 7D C9 EC D0",
		"E8 39 35 4C F3 FA",
		"A4 1F 72 5C 4B C7",
		"C8 1F 66 2D F9 82",
		"A4 1F 72 92 B0 06",
		"E8 39 35 51 AF 21",
		"E8 39 35 4F 3F C6",
		"78 AC C0 A6 A4 0D",
		"48 0F CF 5B 43 EA",
		"A4 1F 72 5C 83 74",
		"A4 17 72 5C 05 B2",
		"C8 1F 66 2D F8 9B",
		"78 AC C0 A6 A3 C4",
		"08 39 35 51 2E 2E",
		"48 OF CF 58 26 F8",
		"E8 39 35 51 2D B5",
		"00 23 7D 2E 83 23",
		"64 31 50 22 03 3E",
		"44 37 E6 DD 5A AB",
		"00 21 91 F4 6F 8D",
		"E8 39 35 51 2D 53",
		"F0 7D 68 B8 7B C4",
		"E8 39 35 51 2D 51",
		"A4 1F 72 5C 60 66",
		"78 AC C0 A6 A2 74"
	};

	public static String SAMPLE_RFID_SCAN_URL = "SampleRfidScanUrl";
	/**
	 * The default value paired with SAMPLE_RFID_SCAN_URL; it is non-final, so any class can
	 * replace it at run time.
	 */
	public static String SAMPLE_RFID_SCAN_DEFAULT = "http://localhost/data/rfidscans001.csv";

	public static String PROVIDER_URL = "ProviderUrl";
	/**
	 * The default paired with PROVIDER_URL: a bare host name with no scheme or port.
	 */
	public static String PROVIDER_URL_DEFAULT = "localhost";

	/**
	 * Sixteen lowercase extensions with no leading dot, in ascending order. Arrays.binarySearch
	 * works on the array only while that order holds, and a file's extension must be lowercased
	 * and stripped of its dot before it can match.
	 */
	public 	static String[] allowedFontFileExtensions = {"acfm",
    													 "amfm",
    													 "dfont",
    													 "eot",
    													 "fnt",
    													 "fon",
    													 "gdf",
    													 "gdr",
    													 "gtf",
    													 "mmm",
    													 "otf",
    													 "pfa",
    													 "tpf",
    													 "ttc",
    													 "ttf",
    													 "woff"
    												};
	/**
	 * A literal token, not a tab character, so it never equals "\t".
	 */
	public static final String TAB = "TAB~TAB";
	/**
	 * The word Pipe, not the | character; code that needs the character must map this word to it.
	 */
	public static final String PIPE = "Pipe";
}
