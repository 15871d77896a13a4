/*
 * One per-cab entry of the fare response: its fare breakdown, the selected cab's basic info and a
 * list of policy strings. It is Parcelable so entries can be handed between Android components.
 * writeToParcel and CREATOR use the same order: cab info, fare data, policies.
 */
package com.torvalor.ov.model.booking.pojo.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CabFareWithRateCardDataModel implements Parcelable {
    /**
     * The JSON key is fairCalculation, spelled that way; the SerializedName value, not the field
     * name, must match the service.
     */
    @SerializedName("fairCalculation")
    private CabFareCalculationData fairCalculationData;
    @SerializedName("userSelectedCabData")
    private CabBasicInfo cabBasicInfo;
    /**
     * Mapped from the key policies; it stays null when the JSON has no such key.
     */
    @SerializedName("policies")
    private String[] outStationPolicies;

    public CabBasicInfo getCabBasicInfo() {
        return cabBasicInfo;
    }

    public void setCabBasicInfo(CabBasicInfo cabBasicInfo) {
        this.cabBasicInfo = cabBasicInfo;
    }

    public CabFareCalculationData getFairCalculationData() {
        return fairCalculationData;
    }

    public void setFairCalculationData(CabFareCalculationData fairCalculationData) {
        this.fairCalculationData = fairCalculationData;
    }

    public String[] getOutStationPolicies() {
        return outStationPolicies;
    }

    public void setOutStationPolicies(String[] outStationPolicies) {
        this.outStationPolicies = outStationPolicies;
    }

    /**
     * Leaves outStationPolicies out of the string.
     */
    @Override
    public String toString() {
        return "CabFareWithRateCardDataModel{" +
                "cabBasicInfo=" + cabBasicInfo +
                ", fairCalculationData=" + fairCalculationData +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(cabBasicInfo, i);
        parcel.writeParcelable(fairCalculationData, i);
        // writeStringArray records null or the length first, so createStringArray below restores
        // null or an array of the same size.
        parcel.writeStringArray(outStationPolicies);
    }


    /**
     * Builds through the implicit no-arg constructor and the setters, reading in the order
     * writeToParcel wrote.
     */
    public static final Creator<CabFareWithRateCardDataModel> CREATOR = new Creator<CabFareWithRateCardDataModel>() {
        @Override
        public CabFareWithRateCardDataModel createFromParcel(Parcel in) {
            CabFareWithRateCardDataModel cabFareWithRateCardDataModel = new CabFareWithRateCardDataModel();
            cabFareWithRateCardDataModel.setCabBasicInfo(in.readParcelable(CabBasicInfo.class.getClassLoader()));
            cabFareWithRateCardDataModel.setFairCalculationData(in.readParcelable(CabFareCalculationData.class.getClassLoader()));
            cabFareWithRateCardDataModel.setOutStationPolicies(in.createStringArray());
            return cabFareWithRateCardDataModel;
        }

        @Override
        public CabFareWithRateCardDataModel[] newArray(int size) {
            return new CabFareWithRateCardDataModel[size];
        }
    };

}
