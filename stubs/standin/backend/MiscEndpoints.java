package standin.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The backend stand-in's endpoints for notifications, the smaller screens and the background
 * work: in-app notifications, the how-to-earn videos, the tour and share images, the device
 * details, the push-token profile update, remote logs and crash reports. Notifications, videos
 * and tour images are stored documents (seed.json holds a few); the device details, the token,
 * the logs and the crash reports are written to the store.
 */
class MiscEndpoints {

    /**
     * The userCode of notifications meant for every user of their type.
     */
    static final String ALL_USERS = "ALL";

    static void register(BackendServer backend) {
        backend.register("notificationGetInApp", true, (uid, body, query) -> notificationGetInApp(body));
        backend.register("videoUrlListGet", true, (uid, body, query) -> videoUrlListGet(body));
        backend.register("takeAtourImageUrl", true, (uid, body, query) -> takeAtourImageUrl());
        backend.register("referralShareImage", true, (uid, body, query) -> referralShareImage());
        backend.register("updateUserDeviceDetails", true, (uid, body, query) -> updateUserDeviceDetails(uid, body));
        backend.register("authUserUpdateCustomerDetails", true, (uid, body, query) -> updateCustomerDetails(uid, body));
        backend.register("customLogger", true, (uid, body, query) -> customLogger(uid, body));
        // The app sends "Bearer null" when no one is signed in, so the crash upload takes no token.
        backend.register("saveCustomerAppCrashDetails", false, (uid, body, query) -> saveCrashDetails(uid, body));
    }

    /**
     * The stored notifications (app_notifications) of the asking user type that are addressed to
     * the given userCode (the customer's referral code) or to all users, newest first.
     */
    static JsonObject notificationGetInApp(JsonObject body) throws Exception {
        String userType = body.get("userType").getAsString();
        String userCode = body.get("userCode").isJsonNull() ? null : body.get("userCode").getAsString();
        JsonArray notifications = new JsonArray();
        for (DocumentSnapshot stored : Tasks.await(FirebaseFirestore.getInstance().collection("app_notifications")
                .whereEqualTo("userType", userType).orderBy("timestamp", Query.Direction.DESCENDING).get())) {
            String addressedTo = (String) stored.get("userCode");
            if (ALL_USERS.equals(addressedTo) || (addressedTo != null && addressedTo.equals(userCode))) {
                JsonObject notification = new JsonObject();
                notification.addProperty("id", stored.getId());
                notification.addProperty("title", (String) stored.get("title"));
                notification.addProperty("message", (String) stored.get("message"));
                notification.addProperty("largeImageUrl", (String) stored.get("largeImageUrl"));
                notification.addProperty("timestamp", ((Number) stored.get("timestamp")).longValue());
                notifications.add(notification);
            }
        }
        JsonObject data = new JsonObject();
        data.add("notificationArrayList", notifications);
        return BackendServer.success(data);
    }

    /**
     * The videos (global_videos) for the asking user type, in their order.
     */
    static JsonObject videoUrlListGet(JsonObject body) throws Exception {
        JsonArray urls = new JsonArray();
        for (DocumentSnapshot video : Tasks.await(FirebaseFirestore.getInstance().collection("global_videos")
                .whereEqualTo("userType", body.get("userType").getAsString()).orderBy("order").get())) {
            JsonObject url = new JsonObject();
            url.addProperty("title", (String) video.get("title"));
            url.addProperty("url", (String) video.get("url"));
            urls.add(url);
        }
        if (urls.size() == 0) {
            return BackendServer.reply(false, 404, "No videos yet", null);
        }
        JsonObject data = new JsonObject();
        data.add("urlList", urls);
        return BackendServer.success(data);
    }

    /**
     * The tour images (global_takeATour), in their order.
     */
    static JsonObject takeAtourImageUrl() throws Exception {
        JsonArray imageUrls = new JsonArray();
        for (DocumentSnapshot page : Tasks.await(FirebaseFirestore.getInstance().collection("global_takeATour")
                .orderBy("order").get())) {
            imageUrls.add((String) page.get("imageUrl"));
        }
        JsonObject data = new JsonObject();
        data.add("takeTourImageUrls", imageUrls);
        return BackendServer.success(data);
    }

    /**
     * The picture of the invite-friends screen, from the referral settings.
     */
    static JsonObject referralShareImage() throws Exception {
        Map<String, Object> referral = BackendServer.document("global_appSettings/referral");
        if (referral == null || referral.get("shareImageUrl") == null) {
            return BackendServer.failure(404, "No share image");
        }
        JsonObject data = new JsonObject();
        data.addProperty("advtImageURL", (String) referral.get("shareImageUrl"));
        return BackendServer.success(data);
    }

    /**
     * Records the device details on the customer (userType 2) as deviceDetails; a customer may
     * update only their own record.
     */
    static JsonObject updateUserDeviceDetails(String uid, JsonObject body) throws Exception {
        if (body.get("userType").getAsInt() != 2) {
            return BackendServer.failure(400, "Unknown user type");
        }
        String customerId = body.get("customerId").getAsString();
        if (!customerId.equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        if (BackendServer.document("global_customers/" + customerId) == null) {
            return BackendServer.failure(404, "Customer not found");
        }
        JsonObject details = body.deepCopy();
        details.remove("customerId");
        details.remove("userType");
        Map<String, Object> update = new HashMap<>();
        update.put("deviceDetails", fromJson(details));
        Tasks.await(BackendServer.reference("global_customers/" + customerId).update(update));
        return BackendServer.success(null);
    }

    /**
     * Writes the given fields (all but id) on the customer; a position (sourceLat, sourceLon)
     * becomes registeredInCity, the name of the service area that holds it.
     */
    static JsonObject updateCustomerDetails(String uid, JsonObject body) throws Exception {
        String customerId = body.get("id").getAsString();
        if (!customerId.equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        if (BackendServer.document("global_customers/" + customerId) == null) {
            return BackendServer.failure(404, "Customer not found");
        }
        Map<String, Object> update = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().equals("sourceLat") && !field.getKey().equals("sourceLon")) {
                update.put(field.getKey(), fromJson(field.getValue()));
            }
        }
        if (body.has("sourceLat") && body.has("sourceLon")) {
            DocumentSnapshot area = BookingEndpoints.serviceArea(body.get("sourceLat").getAsDouble(), body.get("sourceLon").getAsDouble());
            if (area != null) {
                update.put("registeredInCity", (String) area.get("name"));
            }
        }
        Tasks.await(BackendServer.reference("global_customers/" + customerId).update(update));
        return BackendServer.success(null);
    }

    /**
     * Keeps one log line (app_logs) with who sent it.
     */
    static JsonObject customLogger(String uid, JsonObject body) throws Exception {
        Map<String, Object> log = new HashMap<>();
        log.put("uid", uid);
        log.put("priority", fromJson(body.get("priority")));
        log.put("tag", fromJson(body.get("tag")));
        log.put("message", fromJson(body.get("message")));
        log.put("timestamp", System.currentTimeMillis());
        Tasks.await(FirebaseFirestore.getInstance().collection("app_logs").add(log));
        return BackendServer.success(null);
    }

    /**
     * Keeps one crash report (app_crashReports): the posted fields and who sent it, if anyone.
     */
    static JsonObject saveCrashDetails(String uid, JsonObject body) throws Exception {
        @SuppressWarnings("unchecked")
        Map<String, Object> report = (Map<String, Object>) fromJson(body);
        report.put("reportedBy", "null".equals(uid) ? null : uid);
        report.put("timestamp", System.currentTimeMillis());
        Tasks.await(FirebaseFirestore.getInstance().collection("app_crashReports").add(report));
        return BackendServer.success(null);
    }

    /**
     * A JSON value as the plain Java value the store keeps (maps, lists, strings, numbers...).
     */
    private static Object fromJson(JsonElement value) {
        return value == null || value.isJsonNull() ? null : new com.google.gson.Gson().fromJson(value, Object.class);
    }
}
