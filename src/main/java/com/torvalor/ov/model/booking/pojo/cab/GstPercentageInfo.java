/*
 * Holds eight percentage values for a cab booking. Gson fills them from JSON through the
 * @SerializedName keys, and the Parcelable methods copy them between Android components. The
 * CREATOR rebuilds an instance by reading doubles in exactly the order writeToParcel writes them,
 * so the two methods form one fixed layout. Reordering, adding or removing a field in only one of
 * them shifts every later value into the wrong field. Getters and setters only read and store the
 * fields with no range checks, so any double, including a negative one, passes through unchanged.
 */
package com.torvalor.ov.model.booking.pojo.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GstPercentageInfo implements Parcelable {

    /**
     * Starts from the implicit no-argument constructor, so every field begins at 0.0. All eight
     * fields are then read back: the three driver values first, then the three company values,
     * then serviceChargeP and driverP.
     */
    public static final Creator<GstPercentageInfo> CREATOR = new Creator<GstPercentageInfo>() {
        @Override
        public GstPercentageInfo createFromParcel(Parcel source) {
            GstPercentageInfo gstPercentageInfo = new GstPercentageInfo();
            gstPercentageInfo.driverGST = source.readDouble();
            gstPercentageInfo.driverCGST = source.readDouble();
            gstPercentageInfo.driverSGST = source.readDouble();
            gstPercentageInfo.companyGST = source.readDouble();
            gstPercentageInfo.companyCGST = source.readDouble();
            gstPercentageInfo.companySGST = source.readDouble();
            gstPercentageInfo.serviceChargeP = source.readDouble();
            gstPercentageInfo.driverP = source.readDouble();
            return gstPercentageInfo;
        }

        @Override
        public GstPercentageInfo[] newArray(int size) {
            return new GstPercentageInfo[size];
        }
    };

    /**
     * Each JSON key equals its field name, so Gson maps them one to one. When a key is absent from
     * the JSON, Gson leaves that field at its default of 0.0.
     */
    @SerializedName("driverGST")
    private double driverGST;

    @SerializedName("driverCGST")
    private double driverCGST;

    @SerializedName("driverSGST")
    private double driverSGST;

    @SerializedName("companyGST")
    private double companyGST;

    @SerializedName("companyCGST")
    private double companyCGST;

    @SerializedName("companySGST")
    private double companySGST;

    @SerializedName("serviceChargeP")
    private double serviceChargeP;

    @SerializedName("driverP")
    private double driverP;


    public double getDriverGST() {
        return driverGST;
    }

    public void setDriverGST(double driverGST) {
        this.driverGST = driverGST;
    }

    public double getDriverCGST() {
        return driverCGST;
    }

    public void setDriverCGST(double driverCGST) {
        this.driverCGST = driverCGST;
    }

    public double getDriverSGST() {
        return driverSGST;
    }

    public void setDriverSGST(double driverSGST) {
        this.driverSGST = driverSGST;
    }

    public double getCompanyGST() {
        return companyGST;
    }

    public void setCompanyGST(double companyGST) {
        this.companyGST = companyGST;
    }

    public double getCompanyCGST() {
        return companyCGST;
    }

    public void setCompanyCGST(double companyCGST) {
        this.companyCGST = companyCGST;
    }

    public double getCompanySGST() {
        return companySGST;
    }

    public void setCompanySGST(double companySGST) {
        this.companySGST = companySGST;
    }

    public double getServiceChargeP() {
        return serviceChargeP;
    }

    public void setServiceChargeP(double serviceChargeP) {
        this.serviceChargeP = serviceChargeP;
    }

    public double getDriverP() {
        return driverP;
    }

    public void setDriverP(double driverP) {
        this.driverP = driverP;
    }

    /**
     * Prints all eight fields in the same order in which they are parceled.
     */
    @Override
    public String toString() {
        return "GstPercentageInfo{" +
                "driverGST=" + driverGST +
                ", driverCGST=" + driverCGST +
                ", driverSGST=" + driverSGST +
                ", companyGST=" + companyGST +
                ", companyCGST=" + companyCGST +
                ", companySGST=" + companySGST +
                ", serviceChargeP=" + serviceChargeP +
                ", driverP=" + driverP +
                '}';
    }


    /**
     * Returns 0 because the parcel holds only doubles and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight doubles in the order createFromParcel reads them. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.driverGST);
        dest.writeDouble(this.driverCGST);
        dest.writeDouble(this.driverSGST);
        dest.writeDouble(this.companyGST);
        dest.writeDouble(this.companyCGST);
        dest.writeDouble(this.companySGST);
        dest.writeDouble(this.serviceChargeP);
        dest.writeDouble(this.driverP);
    }


}
