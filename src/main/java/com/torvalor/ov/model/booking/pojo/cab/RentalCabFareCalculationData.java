/*
 * Holds the inputs for a rental cab fare: base fare, taxes and four rates. Gson fills the fields
 * from JSON keys equal to their names, and the Parcelable methods pass the object between
 * components. writeToParcel writes six doubles, and CREATOR reads them back in the same order into
 * a new instance. The fields are private and the class has no accessors, so within it they are set
 * only by Gson or CREATOR.
 */
package com.torvalor.ov.model.booking.pojo.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RentalCabFareCalculationData implements Parcelable {

    /**
     * Reads baseFare and taxes, then the four rates. Reordering these reads without the same
     * change in writeToParcel would swap values between fields, since every value is a double.
     */
    public static final Creator<RentalCabFareCalculationData> CREATOR = new Creator<RentalCabFareCalculationData>() {
        @Override
        public RentalCabFareCalculationData createFromParcel(Parcel source) {
            RentalCabFareCalculationData rentalCabFareCalculationData = new RentalCabFareCalculationData();
            rentalCabFareCalculationData .baseFare = source.readDouble();
            rentalCabFareCalculationData .taxes = source.readDouble();
            rentalCabFareCalculationData .perKmRate = source.readDouble();
            rentalCabFareCalculationData .perHourRate = source.readDouble();
            rentalCabFareCalculationData .perDayDriverRate = source.readDouble();
            rentalCabFareCalculationData .perDayCompanyServiceRate=source.readDouble();
            return rentalCabFareCalculationData;
        }

        @Override
        public RentalCabFareCalculationData[] newArray(int size) {
            return new RentalCabFareCalculationData[size];
        }
    };


    @SerializedName("baseFare")
    private double baseFare;

    @SerializedName("taxes")
    private double taxes;

    @SerializedName("perKmRate")
    private double perKmRate;

    @SerializedName("perHourRate")
    private double perHourRate;

    @SerializedName("perDayDriverRate")
    private double perDayDriverRate;

    @SerializedName("perDayCompanyServiceRate")
    private double perDayCompanyServiceRate;


    /**
     * Returns 0 because only doubles are parceled, with no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.baseFare);
        dest.writeDouble(this.taxes);
        dest.writeDouble(this.perKmRate);
        dest.writeDouble(this.perHourRate);
        dest.writeDouble(this.perDayDriverRate);
        dest.writeDouble(this.perDayCompanyServiceRate);
    }
}
