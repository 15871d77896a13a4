package com.torvalor.ov.app_service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.RetrofitClient;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.model.customer.Customer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets the driving route between SOURCE and DEST (both LatLng) and broadcasts the Directions JSON
 * locally, as a string, under the action and extra key RECEIVED_LOCATION_DATA, together with the
 * caller's REQUEST_ID. With IS_USE_CACHE_SEARCHED_ROUTE_DATA set, the route last stored in the
 * "CACHE_SEARCHED_ROUTE_DATA" preference is sent instead when there is one. A reply without a
 * route, or a failed call, broadcasts nothing.
 */
public class FetchDirectionDataToDrawRouteIntentService extends JobIntentService {
    public static final String SOURCE = "SOURCE";
    public static final String DEST = "DEST";
    public static final String REQUEST_ID = "REQUEST_ID";
    public static final String IS_USE_CACHE_SEARCHED_ROUTE_DATA = "IS_USE_CACHE_SEARCHED_ROUTE_DATA";
    public static final String RECEIVED_LOCATION_DATA = "RECEIVED_LOCATION_DATA";
    /**
     * Unique per JobIntentService class; see FetchNearByCabsService for the ids in use.
     */
    private static final int JOB_ID = 105;

    public static void startService(Context context, Intent intent) {
        enqueueWork(context, FetchDirectionDataToDrawRouteIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        final Context appContext = getApplicationContext();
        final int requestId = intent.getIntExtra(REQUEST_ID, 0);

        if (intent.getBooleanExtra(IS_USE_CACHE_SEARCHED_ROUTE_DATA, false)) {
            String cachedRoute = AppPreferencesManager.getString("CACHE_SEARCHED_ROUTE_DATA", appContext);
            if (cachedRoute != null && hasRoute(cachedRoute)) {
                sendRoute(appContext, cachedRoute, requestId);
                return;
            }
        }

        LatLng source = intent.getParcelableExtra(SOURCE);
        LatLng dest = intent.getParcelableExtra(DEST);
        if (source == null || dest == null) {
            return;
        }

        // Same request shape as HomeRepository.fetchDirectionDataToDrawRoute.
        Customer customer = AppInstance.getAppInstance().getAppCustomerInstance(appContext);
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("origin", source.latitude + "," + source.longitude);
        requestBody.addProperty("destination", dest.latitude + "," + dest.longitude);
        requestBody.addProperty("appCallFrom", "Customer");
        requestBody.addProperty("userId", customer != null ? customer.getCustomerId()
                : AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", appContext));
        requestBody.addProperty("referralCode", customer != null ? customer.getReferralCode() : null);

        RetrofitClient.getInstance().getGoogleMapService().getDirection(requestBody).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body != null && hasRoute(body)) {
                    sendRoute(appContext, body.toString(), requestId);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    private static void sendRoute(Context context, String routeJson, int requestId) {
        Intent broadcastIntent = new Intent(RECEIVED_LOCATION_DATA);
        broadcastIntent.putExtra(RECEIVED_LOCATION_DATA, routeJson);
        broadcastIntent.putExtra(REQUEST_ID, requestId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    /**
     * The receivers draw the first route straight away, so only JSON with at least one route is
     * sent on.
     */
    private static boolean hasRoute(String routeJson) {
        try {
            JsonElement element = JsonParser.parseString(routeJson);
            return element.isJsonObject() && hasRoute(element.getAsJsonObject());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean hasRoute(JsonObject routeJson) {
        JsonElement routes = routeJson.get("routes");
        return routes != null && routes.isJsonArray() && routes.getAsJsonArray().size() > 0;
    }
}
