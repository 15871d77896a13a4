package standin.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's endpoints for the customer's profile: changing the mobile number by an
 * OTP sent to the new number.
 *
 * <p>An OTP for a new number is kept in backend_mobileUpdateOtps/{otpId}; the SMS that would carry
 * it is kept in backend_sms/{phoneNo} (field "message"), where a run reads it to hand it to the
 * app as the SMS Retriever would.
 */
class ProfileEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer backend) {
        backend.register("authUserBySendingOtpToUpdate", true, (uid, body, query) -> sendOtpToUpdate(uid, body));
        backend.register("authUserAndUpdateMobileNo", true, (uid, body, query) -> updateMobileNo(uid, body));
    }

    /**
     * Sends an OTP to a new mobile number (phoneNo, with its country code) of the calling
     * customer, unless another customer has that number.
     */
    static JsonObject sendOtpToUpdate(String uid, JsonObject body) throws Exception {
        String phoneNo = body.get("phoneNo").getAsString();
        if (!uid.equals(body.get("uid").getAsString())) {
            return BackendServer.failure(403, "Not your account");
        }
        if (!Tasks.await(FirebaseFirestore.getInstance().collection("global_customers")
                .whereEqualTo("mobileNumber", phoneNo).get()).isEmpty()) {
            return BackendServer.failure(409, "This mobile number is already registered");
        }
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        String otpId = UUID.randomUUID().toString();
        Map<String, Object> record = new HashMap<>();
        record.put("uid", uid);
        record.put("phoneNo", phoneNo);
        record.put("otp", otp);
        Tasks.await(BackendServer.reference("backend_mobileUpdateOtps/" + otpId).set(record));
        Map<String, Object> sms = new HashMap<>();
        sms.put("message", "<#> " + otp + " is your OTP to change your mobile number.");
        Tasks.await(BackendServer.reference("backend_sms/" + phoneNo).set(sms));
        JsonObject data = new JsonObject();
        data.addProperty("otpId", otpId);
        return BackendServer.success(data);
    }

    /**
     * Checks the OTP sent for otpId and then changes the calling customer's mobile number to the
     * number it was sent to; an OTP is good for one change.
     */
    static JsonObject updateMobileNo(String uid, JsonObject body) throws Exception {
        String path = "backend_mobileUpdateOtps/" + body.get("otpId").getAsString();
        Map<String, Object> record = BackendServer.document(path);
        if (record == null || !uid.equals(record.get("uid")) || !uid.equals(body.get("uid").getAsString())
                || Boolean.TRUE.equals(record.get("used"))) {
            return BackendServer.failure(404, "OTP expired, please request a new one");
        }
        if (!record.get("otp").equals(body.get("otp").getAsString())) {
            return BackendServer.failure(401, "Invalid OTP");
        }
        Tasks.await(BackendServer.reference(path).update("used", true));
        Tasks.await(BackendServer.reference("global_customers/" + uid).update("mobileNumber", record.get("phoneNo")));
        return BackendServer.reply(true, 200, "Mobile number updated", null);
    }
}
