package com.torvalor.ov.common.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Reads the Google Directions JSON returned by mapApiForDirection: the decoded path points of each
 * route, and the distance and duration of the first route summed over its legs. The totals are
 * kept for the getters, which return 0 (or null for the texts) until a route has been parsed.
 */
public class ParseJSONRouteMapData {

    private long mDistanceInMeter;
    private long mDurationInSeconds;
    private String mDistanceText;
    private String mDurationText;
    private String mExtraNoteForCustomer;

    public ParseJSONRouteMapData() {
    }

    /**
     * Returns one list per route, each holding every point of that route in order as a map with
     * "lat" and "lng" strings. Malformed parts of the JSON are skipped, so a JSON without routes
     * gives an empty list; nothing is thrown.
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        mDistanceInMeter = 0;
        mDurationInSeconds = 0;
        mDistanceText = null;
        mDurationText = null;
        mExtraNoteForCustomer = null;
        if (jObject == null) {
            return routes;
        }
        if (jObject.has("extraNoteForCustomer") && !jObject.isNull("extraNoteForCustomer")) {
            mExtraNoteForCustomer = jObject.optString("extraNoteForCustomer");
        }

        JSONArray jRoutes = jObject.optJSONArray("routes");
        if (jRoutes == null) {
            return routes;
        }
        for (int i = 0; i < jRoutes.length(); i++) {
            JSONObject jRoute = jRoutes.optJSONObject(i);
            if (jRoute == null) {
                continue;
            }
            List<HashMap<String, String>> path = new ArrayList<>();
            JSONArray jLegs = jRoute.optJSONArray("legs");
            int legCount = jLegs == null ? 0 : jLegs.length();
            for (int j = 0; j < legCount; j++) {
                JSONObject jLeg = jLegs.optJSONObject(j);
                if (jLeg == null) {
                    continue;
                }
                // Only the first route counts towards distance and duration.
                if (i == 0) {
                    addLegTotals(jLeg, legCount == 1);
                }
                JSONArray jSteps = jLeg.optJSONArray("steps");
                int stepCount = jSteps == null ? 0 : jSteps.length();
                for (int k = 0; k < stepCount; k++) {
                    JSONObject jStep = jSteps.optJSONObject(k);
                    JSONObject jPolyline = jStep == null ? null : jStep.optJSONObject("polyline");
                    String encoded = jPolyline == null ? null : jPolyline.optString("points", null);
                    if (encoded == null || encoded.isEmpty()) {
                        continue;
                    }
                    for (LatLng point : PolyUtil.decode(encoded)) {
                        HashMap<String, String> hm = new HashMap<>();
                        hm.put("lat", Double.toString(point.latitude));
                        hm.put("lng", Double.toString(point.longitude));
                        path.add(hm);
                    }
                }
            }
            routes.add(path);
        }
        // With several legs the server texts are per leg, so the texts are made from the totals.
        if (legCountOfFirstRoute(jRoutes) > 1) {
            mDistanceText = formatDistance(mDistanceInMeter);
            mDurationText = formatDuration(mDurationInSeconds);
        }
        return routes;
    }

    private void addLegTotals(JSONObject jLeg, boolean isOnlyLeg) {
        JSONObject jDistance = jLeg.optJSONObject("distance");
        if (jDistance != null) {
            mDistanceInMeter += jDistance.optLong("value", 0);
            if (isOnlyLeg) {
                mDistanceText = jDistance.optString("text", null);
            }
        }
        JSONObject jDuration = jLeg.optJSONObject("duration");
        if (jDuration != null) {
            mDurationInSeconds += jDuration.optLong("value", 0);
            if (isOnlyLeg) {
                mDurationText = jDuration.optString("text", null);
            }
        }
    }

    private static int legCountOfFirstRoute(JSONArray jRoutes) {
        JSONObject jRoute = jRoutes.optJSONObject(0);
        JSONArray jLegs = jRoute == null ? null : jRoute.optJSONArray("legs");
        return jLegs == null ? 0 : jLegs.length();
    }

    private static String formatDistance(long meters) {
        if (meters < 1000) {
            return meters + " m";
        }
        return String.format(Locale.US, "%.1f km", meters / 1000d);
    }

    private static String formatDuration(long seconds) {
        long minutes = Math.round(seconds / 60d);
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours == 0) {
            return minutes + (minutes == 1 ? " min" : " mins");
        }
        return hours + (hours == 1 ? " hour " : " hours ") + minutes + (minutes == 1 ? " min" : " mins");
    }

    /**
     * Duration of the first route in whole minutes, rounded to the nearest minute.
     */
    public int getParsedDurationInMinutes() {
        return (int) Math.round(mDurationInSeconds / 60d);
    }

    /**
     * Distance of the first route in whole kilometres, rounded to the nearest kilometre.
     */
    public long getParsedDistanceInKM() {
        return Math.round(mDistanceInMeter / 1000d);
    }

    public long getParsedDistanceInMeter() {
        return mDistanceInMeter;
    }

    public String getmDistanceText() {
        return mDistanceText;
    }

    public String getmDurationText() {
        return mDurationText;
    }

    /**
     * The server's "extraNoteForCustomer" field at the top level of the route JSON, or null when
     * there is none.
     */
    public String getExtraNoteForCustomer() {
        return mExtraNoteForCustomer;
    }
}
