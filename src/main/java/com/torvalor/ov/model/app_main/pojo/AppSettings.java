/*
 * Holds app-wide settings parsed from JSON by Gson. It also holds a map bounds value that the app
 * sets after parsing.
 */
package com.torvalor.ov.model.app_main.pojo;

import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The field initialisers act as defaults. Gson builds the object through the implicit no-argument
 * constructor, so any key missing from the JSON keeps the value given here.
 */
public class AppSettings {

    @Expose
    @SerializedName("responseWaitingTimeInSec")
    private int responseWaitingTimeInSec = 20;

    @Expose
    @SerializedName("areaLimitRadiusInKM")
    private int areaLimitRadiusInKM = 8;

    @Expose
    @SerializedName("maximumCabsAllocateForOneBooking")
    private int maximumCabsAllocateForOneBooking = 10;

    @Expose
    @SerializedName("areaLimitForShowCabs")
    private int areaLimitForShowCabs = 10;

    @Expose
    @SerializedName("maximumCabsShowOnMap")
    private int maximumCabsShowOnMap = 25;

    @Expose
    @SerializedName("minimumRewardPointRequire")
    private int minimumRewardPointRequire = 100;

    /**
     * This field has no initialiser, so it reads as 0 when the server omits it.
     */
    @Expose
    @SerializedName("appCurrentVersionCode")
    private int appCurrentVersionCode;

    @Expose
    @SerializedName("isRequiredLog")
    private boolean isRequiredLog = true;

    /**
     * This field has no Gson annotations, and the shown code fills it only through its setter.
     */
    private RectangularBounds applicationRectangularBounds;

    public int getAreaLimitRadiusInKM() {
        return areaLimitRadiusInKM;
    }

    public int getMaximumCabsAllocateForOneBooking() {
        return maximumCabsAllocateForOneBooking;
    }

    public int getResponseWaitingTimeInSec() {
        return responseWaitingTimeInSec;
    }

    public int getMinimumRewardPointRequire() {
        return minimumRewardPointRequire;
    }

    public int getAppCurrentVersionCode() {
        return appCurrentVersionCode;
    }

    public int getAreaLimitForShowCabs() {
        return areaLimitForShowCabs;
    }

    public int getMaximumCabsShowOnMap() {
        return maximumCabsShowOnMap;
    }

    public RectangularBounds getApplicationRectangularBounds() {
        return applicationRectangularBounds;
    }

    public void setApplicationRectangularBounds(RectangularBounds applicationRectangularBounds) {
        this.applicationRectangularBounds = applicationRectangularBounds;
    }

    public boolean isRequiredLog() {
        return isRequiredLog;
    }

    /**
     * Lets callers override the parsed logging flag at run time.
     */
    public void setRequiredLog(boolean requiredLog) {
        isRequiredLog = requiredLog;
    }
}
