/*
 * Carries a fare estimate for an outstation cab trip: the estimated fare, hours and kilometres,
 * the fare components, the per-km, per-hour and per-day rates, and an int type. Gson fills the
 * fields from JSON keys equal to the field names, and the Parcelable methods move the object
 * between Android components. writeToParcel emits twelve doubles followed by one int, and CREATOR
 * reads the same thirteen values back in that order. Any field change must therefore be made at
 * the same position in both methods. No value is computed here; every field is stored exactly as
 * given.
 */
package com.torvalor.ov.model.booking.pojo.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OutstationCabFareCalculationData implements Parcelable {

    /**
     * Each field is stored independently. Nothing in the class checks that estimatedFare matches
     * the sum of baseFare, the allowances, bookingFees and taxes.
     */
    @SerializedName("estimatedFare")
    private double estimatedFare;

    @SerializedName("estimatedHours")
    private double estimatedHours;

    @SerializedName("estimatedKMs")
    private double estimatedKMs;

    @SerializedName("baseFare")
    private double baseFare;

    @SerializedName("driverAllowance")
    private double driverAllowance;

    @SerializedName("bookingFees")
    private double bookingFees;

    @SerializedName("nightAllowance")
    private double nightAllowance;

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
     * The class never interprets this value. It is the only non-double field and is parceled last,
     * with writeInt and readInt.
     */
    @SerializedName("type")
    private int type;

    /**
     * Reads the twelve doubles and then the int. readDouble and readInt consume different widths,
     * so moving type among the doubles in only one method would corrupt every value read after
     * that point. Fields not read would stay at 0 from the no-argument constructor.
     */
    public static final Parcelable.Creator<OutstationCabFareCalculationData> CREATOR = new Parcelable.Creator<OutstationCabFareCalculationData>() {
        @Override
        public OutstationCabFareCalculationData createFromParcel(Parcel source) {
            OutstationCabFareCalculationData outstationCabFareCalculationData = new OutstationCabFareCalculationData();
            outstationCabFareCalculationData.estimatedFare = source.readDouble();
            outstationCabFareCalculationData.estimatedHours = source.readDouble();
            outstationCabFareCalculationData.estimatedKMs = source.readDouble();
            outstationCabFareCalculationData.baseFare = source.readDouble();
            outstationCabFareCalculationData.driverAllowance = source.readDouble();
            outstationCabFareCalculationData.bookingFees = source.readDouble();
            outstationCabFareCalculationData.nightAllowance = source.readDouble();
            outstationCabFareCalculationData.taxes = source.readDouble();
            outstationCabFareCalculationData.perKmRate= source.readDouble();
            outstationCabFareCalculationData.perHourRate = source.readDouble();
            outstationCabFareCalculationData.perDayDriverRate = source.readDouble();
            outstationCabFareCalculationData.perDayCompanyServiceRate = source.readDouble();
            outstationCabFareCalculationData.type = source.readInt();
            return outstationCabFareCalculationData;
        }

        @Override
        public OutstationCabFareCalculationData[] newArray(int size) {
            return new OutstationCabFareCalculationData[size];
        }
    };


    public double getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(double estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public double getEstimatedHours() {
        return estimatedHours;
    }

    public void setEstimatedHours(double estimatedHours) {
        this.estimatedHours = estimatedHours;
    }

    public double getEstimatedKMs() {
        return estimatedKMs;
    }

    public void setEstimatedKMs(double estimatedKMs) {
        this.estimatedKMs = estimatedKMs;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getDriverAllowance() {
        return driverAllowance;
    }

    public void setDriverAllowance(double driverAllowance) {
        this.driverAllowance = driverAllowance;
    }

    public double getBookingFees() {
        return bookingFees;
    }

    public void setBookingFees(double bookingFees) {
        this.bookingFees = bookingFees;
    }

    public double getNightAllowance() {
        return nightAllowance;
    }

    public void setNightAllowance(double nightAllowance) {
        this.nightAllowance = nightAllowance;
    }

    public double getTaxes() {
        return taxes;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public double getPerKmRate() {
        return perKmRate;
    }

    public void setPerKmRate(double perKmRate) {
        this.perKmRate = perKmRate;
    }

    public double getPerHourRate() {
        return perHourRate;
    }

    public void setPerHourRate(double perHourRate) {
        this.perHourRate = perHourRate;
    }

    public double getPerDayDriverRate() {
        return perDayDriverRate;
    }

    public void setPerDayDriverRate(double perDayDriverRate) {
        this.perDayDriverRate = perDayDriverRate;
    }

    public double getPerDayCompanyServiceRate() {
        return perDayCompanyServiceRate;
    }

    public void setPerDayCompanyServiceRate(double perDayCompanyServiceRate) {
        this.perDayCompanyServiceRate = perDayCompanyServiceRate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 since the parcel holds only primitive numbers and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the three estimates, then the five fare components (baseFare through
     * taxes), then the four rates, then type. That makes 3 + 5 + 4 = 12 doubles plus one int. The
     * flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.estimatedFare);
        dest.writeDouble(this.estimatedHours);
        dest.writeDouble(this.estimatedKMs);
        dest.writeDouble(this.baseFare);
        dest.writeDouble(this.driverAllowance);
        dest.writeDouble(this.bookingFees);
        dest.writeDouble(this.nightAllowance);
        dest.writeDouble(this.taxes);
        dest.writeDouble(this.perKmRate);
        dest.writeDouble(this.perHourRate);
        dest.writeDouble(this.perDayDriverRate);
        dest.writeDouble(this.perDayCompanyServiceRate);
        dest.writeInt(this.type);
    }
}
