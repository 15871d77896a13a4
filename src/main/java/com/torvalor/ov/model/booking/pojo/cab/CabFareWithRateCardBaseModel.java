/*
 * Top-level body of the fare service response that BookingCancelRepository receives. It holds a
 * common block and, under the JSON key data, a list of per-cab fare entries, plus a route
 * JsonObject that has only a getter and setter here.
 */
package com.torvalor.ov.model.booking.pojo.cab;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.model.common.pojo.Common;

import java.util.ArrayList;

public class CabFareWithRateCardBaseModel {
    @SerializedName("common")
    private Common common;
    /**
     * Expose takes effect only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; with that setting, the fields lacking it would be
     * skipped.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<CabFareWithRateCardDataModel> cabFareWithRateCardDetailsList;
    private static final String TAG = "CabFareWithRateCardBaseModel";

    /**
     * With no SerializedName, Gson maps it by the key gMapDirectionRouteData when present.
     */
    private JsonObject gMapDirectionRouteData;


    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public ArrayList<CabFareWithRateCardDataModel> getCabFareWithRateCardDetailsList() {
        return cabFareWithRateCardDetailsList;
    }

    public void setCabFareWithRateCardDetailsList(ArrayList<CabFareWithRateCardDataModel> cabFareWithRateCardDetailsList) {
        this.cabFareWithRateCardDetailsList = cabFareWithRateCardDetailsList;
    }

    public JsonObject getGMapDirectionRouteData() {
        return gMapDirectionRouteData;
    }

    public void setGMapDirectionRouteData(JsonObject gMapDirectionRouteData) {
        this.gMapDirectionRouteData = gMapDirectionRouteData;
    }
}
