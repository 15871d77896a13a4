package standin.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's endpoints for signing in by OTP, registering and deleting an account.
 *
 * <p>An OTP is kept in the backend's own document backend_otps/&lt;otpId&gt; (phone, otp,
 * attempts). The SMS gateway is a device that isn't here: the text it would send is kept as the
 * last message to that number in backend_sms/&lt;phone&gt; (message, via Text or Voice), where a
 * run reads it and delivers it as the SMS Retriever would. A verified phone number signs in as the
 * uid "CUS" + its last ten digits, and the custom token is that uid (what the Firebase Auth
 * stand-in takes a token to be).
 */
class LoginEndpoints {

    /** Wrong entries allowed before an OTP is void. */
    private static final int MAX_ATTEMPTS = 5;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer backend) {
        backend.register("authUserSendOtp", false, (uid, body, query) -> sendOtp(body));
        backend.register("authUserResendOtp", false, (uid, body, query) -> resendOtp(body));
        backend.register("authUserVerifyOtp", false, (uid, body, query) -> verifyOtp(body));
        backend.register("authUserCreateCustomer", true, (uid, body, query) -> createCustomer(uid, body));
        backend.register("deleteUserAccount", true, (uid, body, query) -> deleteUserAccount(uid, body));
    }

    /**
     * Sends a new OTP to phoneNo, or answers 204 (no OTP) when the asking app's version code is
     * older than the one in its settings, so that the app asks for an update.
     */
    static JsonObject sendOtp(JsonObject body) throws Exception {
        String phoneNo = string(body, "phoneNo");
        if (phoneNo == null || phoneNo.isEmpty()) {
            return BackendServer.failure(400, "Enter your mobile number");
        }
        Map<String, Object> settings = BackendServer.document("global_appSettings/" + string(body, "userType"));
        if (settings != null && body.has("currentVersionCode")
                && ((Number) settings.get("appCurrentVersionCode")).intValue() > body.get("currentVersionCode").getAsInt()) {
            return BackendServer.reply(true, 204, "A new version of the app is available", null);
        }
        return otpSent(deliverOtp(phoneNo, string(body, "retryType")));
    }

    /**
     * Sends a fresh OTP, by text or voice (retryType), to the number of an earlier one, which it
     * replaces.
     */
    static JsonObject resendOtp(JsonObject body) throws Exception {
        String otpId = string(body, "otpId");
        Map<String, Object> earlier = otpId == null ? null : BackendServer.document("backend_otps/" + otpId);
        if (earlier == null) {
            return BackendServer.failure(404, "This OTP has expired, request a new one");
        }
        Tasks.await(BackendServer.reference("backend_otps/" + otpId).delete());
        return otpSent(deliverOtp((String) earlier.get("phone"), string(body, "retryType")));
    }

    /**
     * Checks the OTP. On success the OTP is used up, and the reply carries the custom token, the
     * uid and the stored customer (none for a number not registered yet). A customer who signs in
     * on another device has that device recorded as theirs.
     */
    static JsonObject verifyOtp(JsonObject body) throws Exception {
        String otpId = string(body, "otpId");
        Map<String, Object> otp = otpId == null ? null : BackendServer.document("backend_otps/" + otpId);
        if (otp == null) {
            return BackendServer.failure(404, "This OTP has expired, request a new one");
        }
        if (!otp.get("otp").equals(string(body, "otp"))) {
            long attempts = ((Number) otp.get("attempts")).longValue() + 1;
            if (attempts >= MAX_ATTEMPTS) {
                Tasks.await(BackendServer.reference("backend_otps/" + otpId).delete());
                return BackendServer.failure(429, "Too many wrong attempts, request a new OTP");
            }
            Tasks.await(BackendServer.reference("backend_otps/" + otpId).update("attempts", attempts));
            return BackendServer.failure(400, "The OTP you entered is incorrect");
        }
        Tasks.await(BackendServer.reference("backend_otps/" + otpId).delete());

        String phone = (String) otp.get("phone");
        String customerId = "CUS" + phone.substring(Math.max(0, phone.length() - 10));
        Map<String, Object> customer = BackendServer.document("global_customers/" + customerId);
        String deviceId = string(body, "deviceId");
        if (customer != null && !Boolean.TRUE.equals(customer.get("isBlocked"))
                && deviceId != null && !deviceId.equals(customer.get("deviceId"))) {
            Tasks.await(BackendServer.reference("global_customers/" + customerId).update("deviceId", deviceId));
            customer.put("deviceId", deviceId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("customToken", customerId);
        data.addProperty("uid", customerId);
        if (customer != null) {
            data.add("customer", BackendServer.toJson(customer));
        }
        return BackendServer.success(data);
    }

    /**
     * Registers the signed-in user as a customer, with a referral code of their own. A referral
     * code they were referred by must exist.
     */
    static JsonObject createCustomer(String uid, JsonObject body) throws Exception {
        String customerId = string(body, "customerId");
        if (!uid.equals(customerId)) {
            return BackendServer.failure(403, "Not your account");
        }
        if (BackendServer.document("global_customers/" + customerId) != null) {
            return BackendServer.failure(409, "This mobile number is already registered");
        }
        String referBy = string(body, "referBy");
        if (referBy != null && !referBy.trim().isEmpty()) {
            referBy = referBy.trim().toUpperCase();
            if (BackendServer.document("global_referrals/" + referBy) == null) {
                return BackendServer.failure(400, "The referral code is not valid");
            }
        } else {
            referBy = null;
        }
        String firstName = string(body, "firstName");
        String referralCode = newReferralCode(firstName);

        Map<String, Object> rating = new LinkedHashMap<>();
        rating.put("ratingRecordMap", new HashMap<String, Object>());
        rating.put("overAllRating", 0);
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("customerId", customerId);
        customer.put("firstName", firstName);
        customer.put("lastName", string(body, "lastName"));
        customer.put("mobileNumber", string(body, "mobileNumber"));
        customer.put("email", string(body, "email"));
        customer.put("registeredInCity", string(body, "city"));
        customer.put("referBy", referBy);
        customer.put("referralCode", referralCode);
        customer.put("deviceId", string(body, "deviceId"));
        customer.put("deviceRegistrationToken", string(body, "deviceRegistrationToken"));
        customer.put("isBlocked", false);
        customer.put("ratingDetails", rating);
        customer.put("rewardPoints", 0);
        customer.put("pendingPaymentAmount", 0);
        customer.put("bookingCounter", 0);
        customer.put("favouritePlaceInfoMap", new HashMap<String, Object>());
        Map<String, Object> referral = new LinkedHashMap<>();
        referral.put("userId", customerId);
        referral.put("userType", "Customer");
        Tasks.await(BackendServer.reference("global_referrals/" + referralCode).set(referral));
        Tasks.await(BackendServer.reference("global_customers/" + customerId).set(customer));

        JsonObject data = new JsonObject();
        data.add("customer", BackendServer.toJson(BackendServer.document("global_customers/" + customerId)));
        return BackendServer.success(data);
    }

    /**
     * Deletes the signed-in customer's own account: their customer record, referral code and
     * emergency contacts.
     */
    static JsonObject deleteUserAccount(String uid, JsonObject body) throws Exception {
        if (!uid.equals(string(body, "userId"))) {
            return BackendServer.failure(403, "Not your account");
        }
        Map<String, Object> customer = BackendServer.document("global_customers/" + uid);
        if (customer == null) {
            return BackendServer.failure(404, "Customer not found");
        }
        if (customer.get("referralCode") != null) {
            Tasks.await(BackendServer.reference("global_referrals/" + customer.get("referralCode")).delete());
        }
        Tasks.await(BackendServer.reference("app_emergencyContacts/" + uid).delete());
        Tasks.await(BackendServer.reference("global_customers/" + uid).delete());
        return BackendServer.reply(true, 200, "Your account has been deleted", null);
    }

    // ---- Helpers -------------------------------------------------------------------------

    /**
     * Makes a new six-digit OTP for the phone, keeps it under a new id and hands its message to
     * the phone (backend_sms), by text or, for retryType "Voice", by a call. Returns the id.
     */
    static String deliverOtp(String phone, String retryType) throws Exception {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        String otpId = UUID.randomUUID().toString();
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("phone", phone);
        stored.put("otp", otp);
        stored.put("attempts", 0);
        Tasks.await(BackendServer.reference("backend_otps/" + otpId).set(stored));

        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("message", "<#> " + otp + " is your OV verification code. Do not share it with anyone.");
        sms.put("via", "Voice".equals(retryType) ? "Voice" : "Text");
        Tasks.await(BackendServer.reference("backend_sms/" + phone).set(sms));
        return otpId;
    }

    private static JsonObject otpSent(String otpId) {
        JsonObject data = new JsonObject();
        data.addProperty("otpId", otpId);
        return BackendServer.success(data);
    }

    /**
     * Up to four letters of the name and four digits, e.g. "ASHA4821", not yet taken.
     */
    private static String newReferralCode(String firstName) throws Exception {
        String letters = firstName == null ? "" : firstName.toUpperCase().replaceAll("[^A-Z]", "");
        letters = (letters + "OVOV").substring(0, 4);
        String code;
        do {
            code = letters + String.format("%04d", RANDOM.nextInt(10_000));
        } while (BackendServer.document("global_referrals/" + code) != null);
        return code;
    }

    private static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
