/*
 * Gathers the app's shared constant values: integer request and status codes, string keys,
 * database collection and field names, backend function names and date patterns. Nothing here runs
 * logic. Every value is a static field, grouped into nested classes by topic, and is read as
 * AppConstants.Group.FIELD. Most fields are final compile-time constants, which javac copies into
 * each class that reads them, so changing a value means recompiling those readers. A few are plain
 * static fields that can be reassigned at run time and are shared by every reader.
 */
package com.torvalor.ov.common.constant;

/**
 * The nested classes declared without static are inner classes. Before Java 16, an inner class may
 * only hold static fields that are constant variables, so a new non-final or computed static field
 * belongs in one of the static nested classes.
 */
public class AppConstants {

    //Request code to be used globally in project
    public static final int REQUEST_LOCATION_CODE = 1000;
    /**
     * Request codes 500 to 503 form one block. The codes from GPS_REQUEST onward form another
     * block starting at 1001.
     */
    public static final int CODE_FOR_CONFIRM_PICKUP_LOCATION = 500;
    /**
     * The number is part of the constant's name, so a different value also needs a new name to
     * stay readable.
     */
    public static final int REQUEST_LOCATION_UPDATE_501 = 501;
    public static final int REQUEST_LOCATION_UPDATE_502 = 502;
    public static final int CHOOSE_PAYMENT_MODE_SELECTION_FOR_BOOKING = 503;
    /**
     * 1001 to 1005 are the same numbers as API_REQUEST.REQUEST_ID_1001 to REQUEST_ID_1005, so a
     * bare int cannot show which of the two groups it came from.
     */
    public static final int GPS_REQUEST = 1001;
    public static final int PHONE_STATE_PERMISSION_REQUEST = 1002;
    public static final int AUTOCOMPLETE_REQUEST_CODE_FOR_PICKUP_ADDRESS = 1003;
    public static final int AUTOCOMPLETE_REQUEST_CODE_FOR_DROP_ADDRESS = 1004;
    public static final int REQUEST_PHONE_CALL = 1005;
    public static final int NOTIFICATION_PERMISSION_REQUEST = 1006;
    /**
     * 5000 sits outside both request-code blocks above.
     */
    public static final int REQUEST_SELECT_DATE = 5000;
    /**
     * It has the same number as REQUEST_LOCATION_CODE but is a threshold, not a request code. No
     * unit is given here.
     */
    public static final int DOUBLE_CLICK_THRESHOLD_VALUE = 1000;

    /**
     * The value includes the leading plus sign, so it is joined directly to a local number.
     */
    public static final String INDIA_MOBILE_CODE = "+91";

    /**
     * The trailing space lets a token be appended directly, giving the standard "Bearer <token>"
     * form of the HTTP Authorization header.
     */
    public static final String AUTHORIZATION_TYPE = "Bearer ";
    public static final String CITY_ID = "cityId";

    public static final String KEY_REFER_BY_CODE = "KEY_REFER_BY_CODE";
    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    /**
     * The value drops the KEY_ prefix that the constant name carries, so a search by value must
     * use the shorter string.
     */
    public static final String KEY_PICKUP_ADDRESS = "PICKUP_ADDRESS";
    public static final String KEY_DROP_ADDRESS = "DROP_ADDRESS";
    public static final String KEY_TRIP_DURATION = "KEY_TRIP_DURATION";
    public static final String VENDOR_DETAIL = "VENDOR_DETAIL";

    public static final String PUSH_NOTIFICATION_RECEIVED = "PUSH_NOTIFICATION_RECEIVED";
    public static final String SESSION_EXPIRE_NOTIFICATION_RECEIVED = "SESSION_EXPIRE_NOTIFICATION_RECEIVED";
    public static final String GENERAL_CATEGORY_NOTIFICATION_READ = "GENERAL_CATEGORY_NOTIFICATION_READ";
    public static final String IS_DEVICE_DETAIL_UPDATE = "IS_DEVICE_DETAIL_UPDATE";
    public static final String NOTIFICATION_REGISTRATION_TOKEN = "NOTIFICATION_REGISTRATION_TOKEN";
    public static final String IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED = "IS_UPDATE_TOKEN_DEVICE_ID_SERVICE_CALLED";
    public static final String CACHE_SEARCHED_ROUTE_DATA = "CACHE_SEARCHED_ROUTE_DATA";

    public static final String CATEGORIES = "CATEGORIES";

    /**
     * The value is lower case and plural, unlike its name and unlike GET_REWARD's upper-case
     * value.
     */
    public static final String APPLY_REWARD = "apply_rewards";
    public static final String GET_REWARD = "GET_REWARD";

    public static final String CUSTOMER = "Customer";

    public static final String KEY_CURRENT_LATITUDE = "KEY_CURRENT_LATITUDE";
    public static final String KEY_CURRENT_LONGITUDE = "KEY_CURRENT_LONGITUDE";
    public static final String KEY_CURRENT_CITY = "KEY_CURRENT_CITY";

    public static final String KEY_BOOKING_DATA = "KEY_BOOKING_DATA";
    public static final String KEY_CAB_DATA = "KEY_CAB_DATA";

    /**
     * This field is not final, so it is not a compile-time constant. It can be reassigned at run
     * time and cannot be used as a switch case label.
     */
    public static String KEY_BOOKING_TYPE = "KEY_BOOKING_TYPE";

    public static final String REFERRAL_CODE = "referralCode";

    // Firebase database constants.
    public static final String COLLECTION_GLOBAL_CITIES = "global_cities";
    /**
     * Database collection names are case-sensitive, so values such as app_Bookings must keep their
     * exact capitalisation. Names starting with global_ and with app_ are two separate sets of
     * collections.
     */
    public static final String COLLECTION_GLOBAL_COMPLAINTS = "global_complaints";
    public static final String COLLECTION_GLOBAL_REFERRALS = "global_referrals";

    public static final String COLLECTION_EMERGENCY_CONTACT = "app_emergencyContacts";
    public static final String COLLECTION_APP_BOOKINGS = "app_Bookings";
    public static final String COLLECTION_AVAILABLE_CABS = "app_availableCabs";
    public static final String COLLECTION_APP_INITIATE_BOOKING_PROCESS = "app_initiate_booking_process";
    public static final String COLLECTION_NAME_ISSUE_DETAILS = "global_issueDetails";
    public static final String COLLECTION_GLOBAL_CUSTOMERS = "global_customers";
    public static final String COLLECTION_NAME_DRIVERS = "global_drivers";
    public static final String COLLECTION_NAME_APP_SETTINGS = "global_appSettings";
    public static final String COLLECTION_NAME_REQUESTED_DRIVERS = "app_requestedDrivers";
    public static final String COLLECTION_NAME_PROMOCODES = "global_promoCodes";

    /**
     * FIELD_NAME_ values are document field names in lower camel case, distinct from the
     * upper-case KEY_ strings used elsewhere in this class.
     */
    public static final String FIELD_NAME_APP_TYPE = "appType";
    public static final String FIELD_NAME_MODE = "mode";

    public static final String FIELD_NAME_CITY = "city";
    public static final String FIELD_NAME_RESPONSE_WAITING_TIME_IN_SEC = "responseWaitingTimeInSec";
    public static final String FIELD_NAME_MAXIMUM_CABS_ALLOCATE_FOR_ONE_BOOKING = "maximumCabsAllocateForOneBooking";

    public static final String FIELD_NAME_REQUEST_STATUS = "requestStatus";
    public static final String FIELD_NAME_BOOKING_ID = "bookingId";
    /**
     * These values follow the upper-case key style even though they sit among field-name
     * constants.
     */
    public static final String EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER = "EXTRA_NOTE_FOR_CUSTOMER_FROM_SERVER";
    public static final String USER_CURRENT_BOOKING_DATA = "USER_CURRENT_BOOKING_DATA";
    public static final String IS_CALL_FROM_MOCK_LOCATION = "IS_CALL_FROM_MOCK_LOCATION";
    public static final String SAVED_APP_VERSION = "SAVED_APP_VERSION";
    /**
     * The value lacks the KEY_ prefix that appears in the constant name.
     */
    public static final String KEY_RAZOR_PAY_GENERATED_ORDER_ID = "RAZOR_PAY_GENERATED_ORDER_ID";
    public static final String KEY_FAV_DIALOG_DONT_ASK_AGAIN = "KEY_FAV_DIALOG_DONT_ASK_AGAIN";

    public static final String FIELD_NAME_EMERGENCY_CONTACT_LIST = "emergencyContactList";
    public static final String KEY_EMERGENCY_CONTACT_LIST = "KEY_EMERGENCY_CONTACT_LIST";

    public static final String KEY_COUPON_EVENT = "KEY_COUPON_EVENT";
    public static final String KEY_COUPON_DATA = "KEY_COUPON_DATA";
    public static final String FIELD_NAME_COUPON_ID = "couponId";

    public static final String KEY_ACCOUNT_ACTION = "KEY_ACCOUNT_ACTION";
    public static final String KEY_ACCOUNT_DATA = "KEY_ACCOUNT_DATA";
    public static final String KEY_COMPLAINT_DATA = "KEY_COMPLAINT_DATA";
    /**
     * The TYPE_ values are plain upper-case labels compared as strings. CREDIT, DEBIT and BANK
     * must match their counterparts character for character.
     */
    public static final String REFUNDED = "REFUNDED";
    public static final String TYPE_REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING = "REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING";
    public static final String TYPE_EXTRA_BOOKING_AMOUNT_REFUNDED = "EXTRA_BOOKING_AMOUNT_REFUNDED";
    public static final String TYPE_CREDIT = "CREDIT";
    public static final String TYPE_DEBIT = "DEBIT";
    public static final String TYPE_BANK = "BANK";

    /**
     * Its value differs from KEY_BOOKING_TYPE's value, so the two cannot stand in for each other.
     */
    public static final String BOOKINGTYPE = "BOOKINGTYPE";


    /**
     * This is a 12-hour pattern with an AM/PM marker; 14:05 formats as "02:05 PM". The marker text
     * depends on the formatter's locale.
     */
    public static final String TIME_FORMAT = "hh:mm aa";
    /**
     * The pattern runs two-digit year, month, day, 24-hour hour, minute, second and millisecond,
     * which gives a fixed 15-digit string. Within one century, these strings sort in time order.
     */
    public static final String BOOKING_DATE_FORMAT = "yyMMddHHmmssSSS";
    /**
     * This matches the layout that java.util.Date.toString produces. Parsing that text back needs
     * an English-language locale, because EEE and MMM are read as localised day and month names.
     */
    public static final String TIMESTAMP_DATE_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy";
    /**
     * Status strings are compared exactly, so the spelling of each value must stay as it is.
     */
    public static final String STATUS_PENDING = "PENDING";
    public static final String STATUS_ONGOING = "ONGOING";
    public static final String STATUS_SUCCESSFULL = "SUCCESSFULL";

    /**
     * These are lower-case keys, unlike the upper-case keys above.
     */
    public static final String TIME = "time";
    public static final String DISTANCE = "distance";

    /*Folder to be used to store static files*/
    public static final String FOLDER_NAME_PROFILE_IMAGES = "ProfileImages";

    /**
     * The int values this key may carry are declared in SavedPlaceType.
     */
    public static final String SAVED_PLACE_TYPE = "SAVED_PLACE_TYPE";

    /**
     * Each id equals the number in its name. The numbers 1006, 1018 to 1020, 1023 and 1027 to 1029
     * are not declared here.
     */
    public class API_REQUEST {
        public static final int REQUEST_ID_1001 = 1001;
        public static final int REQUEST_ID_1002 = 1002;
        public static final int REQUEST_ID_1003 = 1003;
        public static final int REQUEST_ID_1004 = 1004;
        public static final int REQUEST_ID_1005 = 1005;
        public static final int REQUEST_ID_1007 = 1007;
        public static final int REQUEST_ID_1008 = 1008;
        public static final int REQUEST_ID_1009 = 1009;
        public static final int REQUEST_ID_1010 = 1010;
        public static final int REQUEST_ID_1011 = 1011;
        public static final int REQUEST_ID_1012 = 1012;
        public static final int REQUEST_ID_1013 = 1013;
        public static final int REQUEST_ID_1014 = 1014;
        public static final int REQUEST_ID_1015 = 1015;
        public static final int REQUEST_ID_1016 = 1016;
        public static final int REQUEST_ID_1017 = 1017;
        public static final int REQUEST_ID_1021 = 1021;
        public static final int REQUEST_ID_1022 = 1022;

        public static final int REQUEST_ID_1024 = 1024;


        public static final int REQUEST_ID_1025 = 1025;
        public static final int REQUEST_ID_1026 = 1026;
        public static final int REQUEST_ID_1030 = 1030;
        public static final int REQUEST_ID_1031 = 1031;
        public static final int REQUEST_ID_1032 = 1032;
        public static final int REQUEST_ID_1033 = 1033;
        public static final int REQUEST_ID_1034 = 1034;
        public static final int REQUEST_ID_1035 = 1035;

    }

    /**
     * The values are dotted field paths, which address fields inside nested maps of a booking
     * document rather than top-level fields.
     */
    public class AppBookingDataFields {
        /**
         * This reaches the entry with key "1" inside tripStatusTimeStampMap, which is itself
         * inside tripStatusInfo.
         */
        public static final String TRIP_CREATED_TIMESTAMP = "tripStatusInfo.tripStatusTimeStampMap.1";
        public static final String PAYMENT_STATUS = "tripBasicInfo.paymentStatus";

    }

    /**
     * Names of the backend functions called by the app
     */
    public class FIREBASE_FUNCTION {

        /**
         * The value ends with a slash, so a file name is appended directly.
         */
        public static final String SHOW_IMAGES = "https://files-host.example/file/";
        /**
         * The value starts with a slash, so it is appended to a base that has no trailing slash.
         */
        public static final String UPLOAD_IMAGES = "/uploadImage";

        /**
         * Each value is the exact name of a remote function. The constant names can change freely,
         * but the values must stay exactly as the backend spells them.
         */
        public static final String DO_CUSTOMER_REGISTRATION = "authUserCreateCustomer";
        public static final String DO_GET_CUSTOMER_DETAIL = "getCustomerById";
        public static final String DO_SEND_OTP = "authUserSendOtp";
        public static final String DO_RESEND_OTP = "authUserResendOtp";
        public static final String DO_VERIFY_OTP = "authUserVerifyOtp";
        public static final String DO_GET_DIRECTION_API_DATA = "mapApiForDirection";
        public static final String SEARCH_AUTOCOMPLETE_PLACES = "mapApiSavePlaces";
        public static final String DO_GET_YOUTUBE_URL_DATA = "videoUrlListGet";
        public static final String GET_TAKE_A_TOUR_IMAGE_URL = "takeAtourImageUrl";

        public static final String DO_GET_NEAR_BY_CABS_FOR_SHOW_ON_MAP = "mapApiGetNearByCabs";
        /**
         * Regular and outstation bookings use separate function names for the same save step.
         */
        public static final String DO_HANDEL_BOOKING_REQUEST_RESPONSE = "bookingRequestToSave";
        public static final String DO_HANDLE_BOOKING_REQUEST_RESPONSE_OUTSTATION = "bookingRequestOutstationToSave";

        public static final String DO_UPDATE_BOOKING_REPORT = "bookingRequestToSaveDetails";
        public static final String DO_GET_BOOKING_DATA = "appBookingDetailsGetByCustomer";
        public static final String DO_SEND_PUSH_NOTIFICATION_OF_TRIP_UPDATES = "notificationToCustomerInBookingProcess";
        public static final String ADD_BOOKING_REQUEST = "bookingRequestOnSend";
        public static final String CLEAR_DRIVER_STATUS_FROM_REQUEST_BOOKING = "bookingRequestDriverResponseUpdate";
        /**
         * Fare calculation comes in several variants: one for regular, outstation and rental
         * trips, one with a coupon, and a final variant for completed trips. Each variant is a
         * separate function name.
         */
        public static final String GET_FARE_CALCULATION = "fairCalculationGet";
        public static final String GET_FARE_CALCULATION_OUTSTATION = "fairCalculationOutstationGet";
        public static final String GET_FARE_CALCULATION_AFTER_TRIP_COMPLETE_OUTSTATION = "fairCalculationOutstationFinal";
        public static final String GET_FARE_CALCULATION_AFTER_TRIP_COMPLETE_RENTAL = "fairCalculationRentalFinal";
        public static final String GET_FARE_CALCULATION_WITH_COUPON = "fairCalculationWithCoupon";
        public static final String GET_FARE_CALCULATION_RENTAL = "fairCalculationRentalGet";
        public static final String GET_FARE_CALCULATION_AFTER_TRIP_COMPLETE = "fairCalculationFinal";
        public static final String DO_CANCEL_BOOKING_REQUEST = "bookingRequestCancelByCustomer";
        public static final String UPDATE_PROFILE = "authUserUpdateCustomerDetails";
        public static final String DO_GET_CURRENT_BOOKING_DETAIL = "appBookingGetDetails";
        public static final String DO_SEND_EMERGENCY_SMS = "sendEmergencySms";
        public static final String DO_VERIFY_SIGNATURE = "paymentOnCreateSignature";
        public static final String DO_REQUEST_FOR_REDEEM = "rewardRedeem";

        public static final String DO_CREATE_COMPLAINT_NO = "serialNumberComplaint";
        public static final String DO_REQUEST_INVOICE = "notificationSendInvoicePdf";
        public static final String UPDATE_DEVICE_DETAILS = "updateUserDeviceDetails";
        public static final String GET_ORDER_ENTITY = "paymentOrderId";
        public static final String DO_VERIFY_ORDER_ID_STATUS = "paymentVerifier";
        public static final String GET_OFFERS = "offerListForDriver";
        public static final String DO_SEND_OTP_TO_UPDATE_PHONE_NO = "authUserBySendingOtpToUpdate";
        public static final String DO_VERIFY_OTP_TO_UPDATE_PHONE_NO = "authUserAndUpdateMobileNo";
        public static final String DO_GET_REWARD_HISTORY = "referralRewardHistory";
        public static final String DO_SAVE_CRASH_DETAILS = "saveCustomerAppCrashDetails";
        public static final String GET_APP_NOTIFICATION = "notificationGetInApp";
        public static final String CUSTOM_LOGGER = "customLogger";
        public static final String INVITE_FRIENDS_APP_SHARE_ADVERTISEMENT = "referralShareImage";
        public static final String DELETE_USER_ACCOUNT = "deleteUserAccount";


        public static final String GET_APP_SETTING_DATA = "settingsGet";

        //Register Vendor for showing advertisement
        public static final String REGISTER_VENDOR = "registerVendorBusinessForAdvertise";
        /**
         * Vendor registration and updates use different functions, so a change to one value does
         * not affect the other.
         */
        public static final String UPDATE_REGISTER_VENDOR = "updateVendorBusinessDetails";
        public static final String ADVERTISE_LIST_BY_FILTER = "getAdvertiseListByFilter";
        public static final String REMOVE_IMAGES = "deleteVendorAdvertiseImage";

        public static final String LIKE_ADVERTISE = "likeAdvertise";

        //Scratch Coupon
        public static final String GET_SCRATCH_COUPON = "getScratchCoupon";
        /**
         * The single-coupon and list lookups are separate names from the update call below.
         */
        public static final String GET_SCRATCH_COUPONS_LIST = "getScratchCouponList";
        public static final String UPDATE_SCRATCH_COUPON = "updateScratchCoupoun";

    }

    /*Status values and keys describing the current booking's trip state*/
    public static class DriverCurrentTripStatus {

        /**
         * This is a string key, while the trip states below are int codes.
         */
        public static final String LAST_EXECUTED_TRIP_STATUS = "LAST_EXECUTED_TRIP_STATUS";

        /**
         * The value is "TRIP_REQ", which differs from the constant name.
         */
        public static final String TRIP_REQ_ARRIVED = "TRIP_REQ";
        public static final String TRIP_REQ_RECEIVED_DATA = "TRIP_REQ_RECEIVED_DATA";
        public static final String CAB_BOOKED_DEST_PLACE_ID = "CAB_BOOKED_DEST_PLACE_ID";
        public static final String CAB_BOOKING_ID = "CAB_BOOKING_ID";
        /**
         * The codes are not numbered in trip order: acceptance (6) comes after the pickup states 3
         * to 5. Comparing codes with less-than or greater-than does not follow how a trip
         * progresses.
         */
        public static final int IDEAL = 0; //When User Not request for trip
        public static final int REQ_SENT_FOR_PICKUP_TRIP = 1; //Request Send to the driver from server
        public static final int TRIP_REQ_RESPONSE_RECEIVED = 2; //Response taken from the driver that either they accepted or rejected the req
        public static final int DRIVER_STARTED_TO_PICKUP_LOCATION = 3;
        public static final int DRIVER_ARRIVED_TO_PICKUP_LOCATION = 4;

        public static final int DRIVER_STARTED_TRIP_TO_DESTINATION = 5;

        /**
         * Accepted and rejected take 6 and 7 even though both sit between states 2 and 3 in the
         * flow their comments describe.
         */
        public static final int DRIVER_ACCEPTED_REQUEST = 6;
        public static final int DRIVER_REJECTED_REQUEST = 7;

        public static final int TRIP_COMPLETED = 8;
        public static final int TRIP_CANCELLED = 9;

        public static final int CUSTOMER_CANCELLING_BOOKING_REQUEST = 10;
        public static final int CUSTOMER_CANCELLED_TRIP_BEFORE_DRIVER_ANY_ACTION = 11;
        /**
         * 100 is set apart from the 0 to 11 range and does not collide with any other trip state
         * here.
         */
        public static final int CAB_NOT_AVAILABLE = 100;
        public static final int DRIVER_REJECTED_REQUEST_AUTOMATICALLY = 701; /*this is for when driver rejected the request with type AUTO*/

        /**
         * The negative values sit below IDEAL, so a check such as status > IDEAL excludes them.
         */
        public static final int DRIVER_OFFLINE = -1;
        public static final int OUTSTATION_BOOKING_SCHEDULED = -2;

        /*OUTSTATION BOOKING
         *Status after outstation booking request send to the server*/
        public static final int BOOKING_SCHEDULED_FOR_OUTSTATION_REQUEST = 31;

        /**
         * This is a dotted path into the tripStatusInfo map of a booking document, in the same
         * style as AppBookingDataFields.
         */
        public static final String BOOKING_CANCELLED_BY = "tripStatusInfo.bookingCancelledBy";


        /**
         * The values are lower camel case names, unlike the upper-case keys in the enclosing
         * class.
         */
        public class BookingTripStatusUpdateReceiverVars
        {
            public static final String CURRENT_TRIP_STATUS_UPDATE = "driverCurrentTripStatusUpdate";
            public static final String CUSTOMER_CANCEL_BOOKING_REQUEST = "customerCancelledBookingRequest";
            public static final String DRIVER_LAST_UPDATED_LOCATION_TIMESTAMP = "driverLastUpdatedLocationTimeStamp";
            public static final String CURRENT_BOOKING_ID_IF_ANY = "currentBookingIdIfAny";
            public static final String DRIVER_CAB_TYPE = "driverCabType";

        }

        /**
         * Each value is 900 plus an index, with the leading 9 matching TRIP_CANCELLED. For 901 to
         * 906, odd values mark a customer cancellation and even values a driver cancellation,
         * paired by the trip stage.
         */
        public class TripCancelledSubStatus {
            public static final int TRIP_CANCELLED_BY_CUSTOMER_AFTER_DRIVER_ACCEPTED = 901;
            public static final int TRIP_CANCELLED_BY_DRIVER_AFTER_DRIVER_ACCEPTED = 902;

            public static final int TRIP_CANCELLED_BY_CUSTOMER_AFTER_DRIVER_STARTED_TO_PICKUP = 903;
            public static final int TRIP_CANCELLED_BY_DRIVER_AFTER_DRIVER_STARTED_TO_PICKUP = 904;

            public static final int TRIP_CANCELLED_BY_CUSTOMER_AFTER_DRIVER_ARRIVED_TO_PICKUP = 905;
            public static final int TRIP_CANCELLED_BY_DRIVER_AFTER_DRIVER_ARRIVED_TO_PICKUP = 906;
            /**
             * 907 is a customer cancellation with no driver counterpart, so it breaks the odd/even
             * pairing above.
             */
            public static final int OUTSTATION_TRIP_CANCELLED_BY_CUSTOMER_BEFORE_DRIVER_ACCEPTED = 907;


        }
    }

    /**
     * Ratings are stored as strings, not ints, so they must be compared with equals rather than by
     * numeric value.
     */
    public class RATING {
        public static final String ONE = "1";
        public static final String TWO = "2";
        public static final String THREE = "3";
        public static final String FOUR = "4";
        public static final String FIVE = "5";

    }

    /**
     * The numeric codes 8, 9 and 10 are not in the same order as the names. Only premium and
     * economy have a matching string type; the AC cab has none.
     */
    public class CAB_PREFERENCE {

        public static final int CAB_PREFERENCE_PREMIUM = 9;
        public static final int CAB_PREFERENCE_AC_CAB = 8;
        public static final int CAB_PREFERENCE_ECONOMY = 10;

        public static final String CAB_PREFERENCE_PREMIUM_TYPE = "PREMIUM";
        public static final String CAB_PREFERENCE_ECONOMY_TYPE = "ECONOMY";

        /**
         * 99 is set apart from the 8 to 10 preference codes.
         */
        public static final int AUTO = 99;


    }

    public class Login {


        public static final String AUTHORIZED_USER_FIREBASE_ID = "AUTHORIZED_USER_FIREBASE_ID";
        /**
         * The value is "mobileNumber", a field name, not the upper-case name of the constant.
         */
        public static final String CONTACT_NUMBER = "mobileNumber";


    }

    /**
     * 200 and 400 equal the common HTTP status numbers. All of these are plain ints compared by
     * value.
     */
    public static class RESPONSE_CODE {

        public static final int RESPONSE_NEW_VERSION_AVAILABLE = 2001;
        public static final int RESPONSE_4001 = 4001;
        public static final int RESPONSE_400 = 400;
        public static final int RESPONSE_OK = 200;
        public static final int RESPONSE_452 = 452;
        public static final int RESPONSE_453 = 453;


    }

    public static class OTP {

        /**
         * The values are capitalised words, so a comparison must use the same case.
         */
        public static final String VOICE = "Voice";
        public static final String TEXT = "Text";

    }

    public static class CUSTOMER_USER_TYPE {
        /**
         * These fields are neither final nor constants. Any code can change them, and the change
         * is seen everywhere they are read.
         */
        public static int DRIVER = 1;
        public static int CUSTOMER = 2;
        public static int VENDOR = 3;
    }

    /**
     * 200 here is the same int as RESPONSE_CODE.RESPONSE_OK, so the two cannot be told apart by
     * value alone.
     */
    public static class BookingType {
        public static final int REGULAR_BOOKING = 200;
        public static final int SPOT_BOOKING = 201;
        public static final int OUTSTATION_BOOKING = 300;
        public static final int RENTAL_BOOKING = 400;
    }

    public static class OutstationBookingType {
        /**
         * The sub-types use 301 and 302, which sit in the 300 range next to OUTSTATION_BOOKING.
         */
        public static final int ONE_WAY_TRIP = 301;
        public static final int RETURN_TRIP = 302;
    }

    public static class OutstationKeys {
        public static final String OUTSTATION_TYPE = "OUTSTATION_TYPE";
        /**
         * Unlike OUTSTATION_TYPE, the keys from here down are not final and can be reassigned at
         * run time.
         */
        public static String KEY_OUTSTATION = "KEY_OUTSTATION_BOOKING";
        public static String KEY_OUTSTATION_START_DATE_TIME = "KEY_OUTSTATION_START_DATE_TIME";
        public static String KEY_OUTSTATION_RETURN_DATE_TIME = "KEY_OUTSTATION_RETURN_DATE_TIME";
        public static String KEY_OUTSTATION_SELECTED_DATE_TIME = "KEY_OUTSTATION_SELECTED_DATE_TIME";

    }

    /*Verification states of a vendor business registered for advertisement*/
    public static class AdvertiseVendorBusinessVerificationCode {
        /**
         * 10, 11 and 12 form a separate set of codes that overlaps numerically with other groups
         * in this class.
         */
        public static final int PENDINGFORAPPROVAL = 10;
        public static final int VERIFIED = 11;
        public static final int REJECTED = 12;
    }

    public static class NotificationType {
        /**
         * The values mix camel case and upper case and must be reproduced exactly when compared.
         */
        public static final String SESSION_EXPIRED = "SessionExpired";
        public static final String TYPE_GENERAL = "GENERAL";
        public static final String TYPE_TRIP_UPDATES = "TripUpdates";
        public static final String TYPE_REFERRAL = "REFERRAL_NOTIFICATION";
        public static final String OPEN_NOTIFICATION_PAGE = "OPEN_NOTIFICATION_PAGE";

    }

    public static class SavedPlaceType {
        /**
         * These three codes are the values that go with SAVED_PLACE_TYPE.
         */
        public static final int HOME = 101;
        public static final int WORK = 102;
        public static final int OTHER = 103;
    }

    public static class DatePattern {

        /**
         * These three values are identical to TIME_FORMAT, BOOKING_DATE_FORMAT and
         * TIMESTAMP_DATE_FORMAT in the enclosing class, so editing only one copy makes the two
         * disagree.
         */
        public static final String TIME_FORMAT = "hh:mm aa";

        public static final String BOOKING_DATE_FORMAT = "yyMMddHHmmssSSS";

        public static final String TIMESTAMP_DATE_FORMAT = "EEE MMM dd HH:mm:ss zzz yyyy";
        /**
         * The output is day, abbreviated month name, four-digit year and 12-hour time with an
         * AM/PM marker. Without the time part, it is the pattern on the next line.
         */
        public static final String DATE_FORMAT_AM_PM = "dd MMM yyyy hh:mm aa";
        public static final String DATE_FORMAT_dd_MMM_yyyy = "dd MMM yyyy";
    }

    public static class BookingRecentSearchHistory {
        /**
         * The ride key's value lacks the RIDE_ prefix that the other two history keys' values
         * carry.
         */
        public static final String RIDE_RECENT_SEARCHED_HISTORY = "RECENT_SEARCHED_HISTORY";
        public static final String OUTSTATION_RECENT_SEARCHED_HISTORY = "OUTSTATION_RECENT_SEARCHED_HISTORY";
        public static final String RENTAL_RECENT_SEARCHED_HISTORY = "RENTAL_RECENT_SEARCHED_HISTORY";
    }

}
