package standin.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for rewards, scratch coupons and offers. The backend keeps its
 * own data in backend_rewardTransactions (reward history entries: userCode, userId, type, status,
 * rewardPoints, rewardAmount, timestamp in epoch seconds, rewardBy, accountDetails),
 * backend_scratchCoupons (userId, bookingId, rewardPoint, creationDate and expiryDate in epoch
 * seconds, isScratched) and backend_offers (offerImageURL, isActive, timestamp); a customer's
 * balance is the rewardPoints field of global_customers/{customerId}.
 */
class RewardEndpoints {

    /** Entries per page of the reward history and of the offers. */
    static final int PAGE_SIZE = 10;

    static void register(BackendServer backend) {
        backend.register("referralRewardHistory", true, (uid, body, query) -> referralRewardHistory(uid, body));
        backend.register("rewardRedeem", true, (uid, body, query) -> rewardRedeem(uid, body));
        backend.register("getScratchCouponList", true, (uid, body, query) -> getScratchCouponList(uid, body));
        backend.register("updateScratchCoupoun", true, (uid, body, query) -> updateScratchCoupon(uid, body));
        backend.register("getScratchCoupon", true, (uid, body, query) -> getScratchCoupon(uid, body));
        backend.register("offerListForDriver", true, (uid, body, query) -> offerListForDriver(body));
    }

    /**
     * One page of the history of the caller's referral code (userCode), newest first, after the
     * entry lastVisible when isFirstCall is false. An empty first page comes with the message the
     * app shows.
     */
    static JsonObject referralRewardHistory(String uid, JsonObject body) throws Exception {
        String userCode = body.get("userCode").getAsString();
        Map<String, Object> customer = BackendServer.document("global_customers/" + uid);
        if (customer == null || !userCode.equals(customer.get("referralCode"))) {
            return BackendServer.failure(403, "Not your referral code");
        }
        List<DocumentSnapshot> history = Tasks.await(FirebaseFirestore.getInstance().collection("backend_rewardTransactions")
                .whereEqualTo("userCode", userCode)
                .orderBy("timestamp", Query.Direction.DESCENDING).get()).getDocuments();
        JsonObject data = page(history, body, "rewardsHistory");
        if (body.get("isFirstCall").getAsBoolean() && data.getAsJsonArray("rewardsHistory").size() == 0) {
            return BackendServer.reply(true, 200, "No reward history yet", data);
        }
        return BackendServer.success(data);
    }

    /**
     * A payout of rewardPoints to the bank account, for the caller only. Refused for a blocked
     * customer, another referral code, more points than the balance above the app's
     * minimumRewardPointRequire, no account, or while the last payout is still PENDING. The amount
     * is worked out here from costPerRewardPoint (global_appSettings/revenueGeneration). The
     * request is written to the history as a PENDING "BANK" entry and the points are taken off the
     * balance.
     */
    static JsonObject rewardRedeem(String uid, JsonObject body) throws Exception {
        String userId = body.get("userId").getAsString();
        String userCode = body.get("userCode").getAsString();
        if (!userId.equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        Map<String, Object> customer = BackendServer.document("global_customers/" + userId);
        if (customer == null) {
            return BackendServer.failure(404, "Customer not found");
        }
        if (Boolean.TRUE.equals(customer.get("isBlocked"))) {
            return BackendServer.failure(403, "Customer is blocked");
        }
        if (!userCode.equals(customer.get("referralCode"))) {
            return BackendServer.failure(403, "Not your referral code");
        }
        Map<String, Object> settings = BackendServer.document("global_appSettings/" + body.get("appType").getAsString());
        if (settings == null) {
            return BackendServer.failure(404, "No settings for this app");
        }
        long minimum = ((Number) settings.get("minimumRewardPointRequire")).longValue();
        long balance = customer.get("rewardPoints") == null ? 0 : ((Number) customer.get("rewardPoints")).longValue();
        long points = body.get("rewardPoints").getAsLong();
        if (points <= 0 || points > balance - minimum) {
            return BackendServer.failure(400, "Not enough reward points");
        }
        JsonElement account = body.get("accountDetails");
        if (account == null || !account.isJsonObject() || blank(account.getAsJsonObject(), "accountNo")
                || blank(account.getAsJsonObject(), "ifscCode")) {
            return BackendServer.failure(400, "No bank account");
        }
        for (DocumentSnapshot entry : Tasks.await(FirebaseFirestore.getInstance().collection("backend_rewardTransactions")
                .whereEqualTo("userCode", userCode).whereEqualTo("type", "BANK")
                .orderBy("timestamp", Query.Direction.DESCENDING).get())) {
            if ("PENDING".equals(entry.get("status"))) {
                return BackendServer.failure(409, "The last redeem request is still pending");
            }
            break;
        }
        double costPerPoint = ((Number) BackendServer.document("global_appSettings/revenueGeneration").get("costPerRewardPoint")).doubleValue();
        Map<String, Object> accountDetails = new HashMap<>();
        accountDetails.put("accountNo", account.getAsJsonObject().get("accountNo").getAsString());
        accountDetails.put("ifscCode", account.getAsJsonObject().get("ifscCode").getAsString());
        Map<String, Object> entry = new HashMap<>();
        entry.put("userId", userId);
        entry.put("userCode", userCode);
        entry.put("type", "BANK");
        entry.put("status", "PENDING");
        entry.put("rewardPoints", points);
        entry.put("rewardAmount", points * costPerPoint);
        entry.put("timestamp", System.currentTimeMillis() / 1000);
        entry.put("accountDetails", accountDetails);
        Tasks.await(FirebaseFirestore.getInstance().collection("backend_rewardTransactions").add(entry));
        Tasks.await(BackendServer.reference("global_customers/" + userId).update("rewardPoints", balance - points));
        return BackendServer.reply(true, 200, "Redeem request received", null);
    }

    /**
     * The caller's scratch coupons, newest first, and the points of those scratched; none is a
     * false status with a message.
     */
    static JsonObject getScratchCouponList(String uid, JsonObject body) throws Exception {
        String userId = body.get("userId").getAsString();
        if (!userId.equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        JsonArray coupons = new JsonArray();
        long total = 0;
        for (DocumentSnapshot coupon : Tasks.await(FirebaseFirestore.getInstance().collection("backend_scratchCoupons")
                .whereEqualTo("userId", userId).orderBy("creationDate", Query.Direction.DESCENDING).get())) {
            JsonObject json = coupon(coupon);
            coupons.add(json);
            if (json.get("isScratched").getAsBoolean()) {
                total += json.get("rewardPoint").getAsLong();
            }
        }
        if (coupons.size() == 0) {
            return BackendServer.failure(404, "No reward coupons yet");
        }
        JsonObject data = new JsonObject();
        data.add("rewardCoupons", coupons);
        data.addProperty("totalRewardPoints", total);
        return BackendServer.success(data);
    }

    /**
     * Scratches the caller's coupon id once, before it expires: marks it scratched, credits its
     * points to the balance and writes a "CREDIT" entry to the history. Answers the coupon as
     * receivedScratchCard.
     */
    static JsonObject updateScratchCoupon(String uid, JsonObject body) throws Exception {
        String id = body.get("id").getAsString();
        DocumentSnapshot coupon = Tasks.await(BackendServer.reference("backend_scratchCoupons/" + id).get());
        if (!coupon.exists()) {
            return BackendServer.failure(404, "No such coupon");
        }
        if (!String.valueOf(coupon.get("userId")).equals(uid)) {
            return BackendServer.failure(403, "Not your coupon");
        }
        JsonObject json = coupon(coupon);
        if (json.get("isScratched").getAsBoolean()) {
            return BackendServer.failure(409, "Coupon already scratched");
        }
        if (json.get("isExpired").getAsBoolean()) {
            return BackendServer.failure(410, "Coupon expired");
        }
        Map<String, Object> customer = BackendServer.document("global_customers/" + uid);
        if (customer == null) {
            return BackendServer.failure(404, "Customer not found");
        }
        long points = json.get("rewardPoint").getAsLong();
        long now = System.currentTimeMillis() / 1000;
        Tasks.await(BackendServer.reference("backend_scratchCoupons/" + id).update("isScratched", true, "scratchedOn", now));
        long balance = customer.get("rewardPoints") == null ? 0 : ((Number) customer.get("rewardPoints")).longValue();
        Tasks.await(BackendServer.reference("global_customers/" + uid).update("rewardPoints", balance + points));
        Map<String, Object> entry = new HashMap<>();
        entry.put("userId", uid);
        entry.put("userCode", customer.get("referralCode"));
        entry.put("type", "CREDIT");
        entry.put("status", "SUCCESSFULL");
        entry.put("rewardPoints", points);
        entry.put("timestamp", now);
        entry.put("rewardBy", "Scratch card");
        Tasks.await(FirebaseFirestore.getInstance().collection("backend_rewardTransactions").add(entry));
        json.addProperty("isScratched", true);
        JsonObject data = new JsonObject();
        data.add("receivedScratchCard", json);
        return BackendServer.success(data);
    }

    /**
     * The caller's coupon for one booking, as receivedScratchCard.
     */
    static JsonObject getScratchCoupon(String uid, JsonObject body) throws Exception {
        String userId = body.get("userId").getAsString();
        if (!userId.equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        for (DocumentSnapshot coupon : Tasks.await(FirebaseFirestore.getInstance().collection("backend_scratchCoupons")
                .whereEqualTo("userId", userId).whereEqualTo("bookingId", body.get("bookingId").getAsString()).get())) {
            JsonObject data = new JsonObject();
            data.add("receivedScratchCard", coupon(coupon));
            return BackendServer.success(data);
        }
        return BackendServer.failure(404, "No scratch card for this booking");
    }

    /**
     * One page of the active offers, newest first. The offers are the same for every caller, so
     * the driverID sent is not looked at.
     */
    static JsonObject offerListForDriver(JsonObject body) throws Exception {
        List<DocumentSnapshot> offers = Tasks.await(FirebaseFirestore.getInstance().collection("backend_offers")
                .whereEqualTo("isActive", true).orderBy("timestamp", Query.Direction.DESCENDING).get()).getDocuments();
        return BackendServer.success(page(offers, body, "offers"));
    }

    /**
     * The page of documents after the one named lastVisible (from the start when isFirstCall is
     * true), each with its id, under the given key, with the id of its last document.
     */
    private static JsonObject page(List<DocumentSnapshot> documents, JsonObject body, String key) {
        int start = 0;
        if (!body.get("isFirstCall").getAsBoolean()) {
            String lastVisible = body.has("lastVisible") && !body.get("lastVisible").isJsonNull()
                    ? body.get("lastVisible").getAsString() : null;
            start = documents.size();
            for (int i = 0; i < documents.size(); i++) {
                if (documents.get(i).getId().equals(lastVisible)) {
                    start = i + 1;
                }
            }
        }
        List<DocumentSnapshot> page = new ArrayList<>(documents.subList(start, Math.min(start + PAGE_SIZE, documents.size())));
        JsonArray items = new JsonArray();
        for (DocumentSnapshot document : page) {
            JsonObject item = BackendServer.toJson(document.getData()).getAsJsonObject();
            item.addProperty("id", document.getId());
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add(key, items);
        if (!page.isEmpty()) {
            data.addProperty("lastVisible", page.get(page.size() - 1).getId());
        }
        return data;
    }

    /**
     * A coupon as the app reads it; isExpired is true for an unscratched coupon past its
     * expiryDate.
     */
    private static JsonObject coupon(DocumentSnapshot coupon) {
        boolean scratched = Boolean.TRUE.equals(coupon.get("isScratched"));
        Object expiry = coupon.get("expiryDate");
        JsonObject json = new JsonObject();
        json.addProperty("id", coupon.getId());
        json.addProperty("rewardPoint", ((Number) coupon.get("rewardPoint")).longValue());
        json.addProperty("creationDate", ((Number) coupon.get("creationDate")).longValue());
        json.addProperty("isScratched", scratched);
        json.addProperty("isExpired", !scratched && expiry instanceof Number
                && ((Number) expiry).longValue() <= System.currentTimeMillis() / 1000);
        return json;
    }

    private static boolean blank(JsonObject object, String key) {
        return !object.has(key) || object.get(key).isJsonNull() || object.get(key).getAsString().trim().isEmpty();
    }
}
