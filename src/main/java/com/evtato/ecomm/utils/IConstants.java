/*
 * Constants shared by the app: string keys, request codes, session limits and retry action names,
 * all implicitly public, static and final as interface fields.
 */
package com.evtato.ecomm.utils;

/**
 * This {@link IConstants} repository of common constants.
 */
public interface IConstants {
	/**
	 * TIMEOUT is a long so it can be passed straight to calls taking long delays; its users set
	 * the unit.
	 */
	long TIMEOUT = 3000;
	int SUCCESS_STATUS = 1;
	String SRC = "tran_source";
	String KEY_ERROR_DATA_1 = "errorData_1";
	String KEY_ERROR_OBJ = "errorObject";
	String KEY_AT = "at";
	String KEY_RT = "rt";
	String KEY_USER_NUMBER = "user_number";
	String KEY_LANGUAGE_SOURCE = "language_source";
	String UID = "userID";
	String DID = "deviceID";
	String PROD_DIV_PARIDHAN = "PARIDHAN";
	String KEY_MOB_NUM = "mobile_number";
	String KEY_ORDER_DATA = "order_data";
	String KEY_MESSAGE = "message_data";
	String KEY_PRODUCT_DATA = "product_data";
	String KEY_ORDERED_ITEMS = "ordered_items";
	String KEY_PASS = "user_pass";
	String KEY_USER_DATA = "user_data";

	String KEY_ACTION_CONFIRM_SIGNUP = "confirm_signup";
	String KEY_ACTION_RESUME_CONFIRM_SIGNUP = "resume_confirm_signup";
	String KEY_ACTION_CONFIRM_SIGNIN = "confirm_signin";
	String KEY_SOURCE = "source";
	String KEY_SELECTED_CATEGORY = "KEY_SELECTED_CATEGORY_ID";
	String KEY_SHOULD_HIDE_CHANGE_STORE = "should_hide_change_store";
	String KEY_ORDER_DETAILS = "order_details";
	String KEY_ORDER_ID = "order_id";
	String KEY_DEFAULT_ADDRESS_ID = "address_id";
	String KEY_ORDER_DISPLAY_ID = "order_display_id";
	String KEY_IS_MULTI_ORDER_ID = "is_multi_order";
	String KEY_SELECTED_LOCATION = "KEY_SELECTED_LOCATION";
	String KEY_SELECTED_STORE = "store";
	String KEY_SELECTED_STORE_ID = "store_id";
	String KEY_LOCAL_CART = "key_local_cart";
	String KEY_SELECTED_CART_ID = "cart_id";
	String KEY_DEFAULT_ADDRESS = "KEY_DEFAULT_ADDRESS";
	String KEY_ERROR_DESC = "errorDes";
	String KEY_PRODUCT_IMAGES = "product_images";
	String KEY_PRODUCT_POSITION = "product_position";
	String KEY_VARIANT_ID = "product_variant_id";
	String KEY_PRODUCT_NAME = "product_name";
	String KEY_USER_LANGUAGE = "user_language";
	String KEY_USER_NAME = "user_name";
	String KEY_USER_SEARCH_PREFERENCE = "user_search_preference";
	String KEY_USER_SIGNED_IN_STATE = "user_signed_in_state";
	String KEY_ORDER_REVIEW_TYPE = "order_review_type";
	String KEY_PAYMENT_MODES = "payment_modes";
	String KEY_PAYMENT_ERROR_TYPE = "payment_error_type";
	String KEY_ORDERS = "key_orders_list";
	/**
	 * Same value as KEY_ORDER_ID, so both names address one key.
	 */
	String ORDER_ID = "order_id";
	String KEY_META_DATA = "meta_data";

	String ERROR_SCREEN_MESSAGE = "error_screen_message";
	String SCREEN_TITLE = "SCREEN_TITLE";
	/**
	 * Same value as RESPONSE_SAVED_ADDRESS, so the two are interchangeable.
	 */
	String PARAM_EDIT_ADDRESS = "RESPONSE_SAVED_ADDRESS";
	String RESPONSE_ADDRESS = "RESPONSE_ADDRESS";
	String RESPONSE_LAT_LNG = "RESPONSE_LAT_LNG";
	String RESPONSE_SAVED_ADDRESS = "RESPONSE_SAVED_ADDRESS";

	/**
	 * 60 * 1000L = 60000; the long literal keeps the arithmetic in long.
	 */
	long ONE_SEC_MIN = 60 * 1000L;

	/**
	 * Default 1 within a range of 1 to 5; multiplied by ONE_SEC_MIN these give 60000 to 300000.
	 */
	int DEFAULT_SESSION_TIME_OUT_MIN = 1;
	int MIN_SESSION_TIME_OUT_MIN = 1;
	int MAX_SESSION_TIME_OUT_MIN = 5;

	String NAME_ATTR = "name_attr";

	//Actions
	String DECODE_ACTION = "decodeCode";
	String SHOULD_HIDE_CURRENT_LOCATION_OPTION = "SHOULD_HIDE_CURRENT_LOCATION_OPTION";

	/**
	 * Operations a retry can name, plus DEFAULT.
	 */
	enum RetryActions {
		CART_SYNC,
		GET_ORDER_ID,
		VERIFY_ORDER,
		GET_WALLET,
		GET_PAYMENT_MODES,
		DEFAULT
	}

	/**
	 * The three request codes differ from each other, so a returned result can be matched to the
	 * request that started it.
	 */
	int AUTOCOMPLETE_REQUEST_CODE = 145;
	int INTENT_GET_LOCATION = 910;

	int ERROR_SCREEN_REQ = 1001;

}
