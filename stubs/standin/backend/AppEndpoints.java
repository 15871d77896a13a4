package standin.backend;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The backend stand-in's endpoints for the app's start: its settings and the signed-in customer.
 */
class AppEndpoints {

    static void register(BackendServer backend) {
        backend.register("settingsGet", false, (uid, body, query) -> settingsGet(body));
        backend.register("getCustomerById", true, (uid, body, query) -> getCustomerById(uid, body));
    }

    /**
     * The settings of the asking app (appType) and the bounds of the service area that holds the
     * source position, if one does.
     */
    static JsonObject settingsGet(JsonObject body) throws Exception {
        Map<String, Object> settings = BackendServer.document("global_appSettings/" + body.get("appType").getAsString());
        if (settings == null) {
            return BackendServer.failure(404, "No settings for this app");
        }
        JsonObject data = new JsonObject();
        data.add("appSettings", BackendServer.toJson(settings));
        DocumentSnapshot area = BookingEndpoints.serviceArea(body.get("sourceLat").getAsDouble(), body.get("sourceLong").getAsDouble());
        if (area != null) {
            data.add("receivedRectangularBoundsData", BackendServer.toJson(area.getData()));
        }
        return BackendServer.success(data);
    }

    /**
     * The stored customer; a customer may read only their own record.
     */
    static JsonObject getCustomerById(String uid, JsonObject body) throws Exception {
        String customerId = body.get("customerId").getAsString();
        if (!customerId.equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        Map<String, Object> customer = BackendServer.document("global_customers/" + customerId);
        if (customer == null) {
            return BackendServer.failure(404, "Customer not found");
        }
        JsonObject data = new JsonObject();
        data.add("customer", BackendServer.toJson(customer));
        return BackendServer.success(data);
    }
}
