/*
 * Describes one rental package: an id, total kilometres, hours and a total fare. Gson fills it
 * from JSON, and the Parcelable methods copy it between components. writeToParcel writes the
 * packageId string and then three doubles, and CREATOR reads them back in the same order.
 */
package com.torvalor.ov.model.booking.pojo.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RentalPackages implements Parcelable {

    public static final Creator<RentalPackages> CREATOR = new Creator<RentalPackages>() {
        @Override
        public RentalPackages createFromParcel(Parcel source) {
            RentalPackages rentalPackages = new RentalPackages();
            rentalPackages.packageId = source.readString();
            rentalPackages.totalKM = source.readDouble();
            rentalPackages.timeInHours = source.readDouble();
            rentalPackages.totalFare = source.readDouble();
            return rentalPackages;
        }

        @Override
        public RentalPackages[] newArray(int size) {
            return new RentalPackages[size];
        }
    };


    /**
     * Exposed through getId and setId rather than a packageId accessor, while the JSON key stays
     * packageId. A null id survives the parcel round trip as null.
     */
    @SerializedName("packageId")
    private String packageId;

    @SerializedName("totalKM")
    private double totalKM;

    @SerializedName("timeInHours")
    private double timeInHours;

    @SerializedName("totalFare")
    private double totalFare;

    public String getId() {
        return packageId;
    }

    public void setId(String packageId) {
        this.packageId = packageId;
    }

    public double getTotalKM() {
        return totalKM;
    }

    public void setTotalKM(double totalKM) {
        this.totalKM = totalKM;
    }

    public double getTimeInHours() {
        return timeInHours;
    }

    public void setTimeInHours(double timeInHours) {
        this.timeInHours = timeInHours;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The string is written first. Moving it after the doubles in only one of the two methods
     * would make readString consume bytes that were written as doubles.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageId);
        dest.writeDouble(this.totalKM);
        dest.writeDouble(this.timeInHours);
        dest.writeDouble(this.totalFare);
    }
}
