/*
 * Holds a rate card for cab pricing: distance and time rates, cancellation and threshold values,
 * city-level flags for GPB and discounts, extra-distance and pickup charge settings, and several
 * string offer fields. Gson fills it from JSON, mostly under keys equal to the field names, but
 * two fields take differently named keys. The CREATOR and writeToParcel share one positional
 * layout. It starts with rateCardId, follows declaration order from baseFare to incentive, and
 * ends with the rental fares and the discount and scratch coupon strings. The class does no
 * pricing itself; callers read the values through the getters and apply them.
 */
package com.torvalor.ov.model.booking.pojo.cab;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RateCard implements Parcelable {

    /**
     * Each field is read with the same call type it was written with: readString for text,
     * readDouble for amounts and rates, readInt for whole counts, and readByte for the two flags,
     * which are stored as one byte each.
     */
    public static final Creator<RateCard> CREATOR = new Creator<RateCard>() {
        @Override
        public RateCard createFromParcel(Parcel source) {
            // The instance comes from the implicit no-argument constructor, so every String field
            // starts as null. A string written as null reads back as null, so nulls survive the
            // round trip.
            RateCard rateCard = new RateCard();
            rateCard.rateCardId = source.readString();
            rateCard.baseFare = source.readDouble();
            rateCard.perKm = source.readDouble();
            rateCard.perMin = source.readDouble();
            rateCard.waitingTimePerMin = source.readDouble();
            rateCard.cancellationCharge = source.readDouble();
            rateCard.minCancellationTime = source.readInt();
            rateCard.thresholdMin = source.readInt();
            rateCard.thresholdKm = source.readInt();
            rateCard.amountOfGPB = source.readDouble();
            // A byte of 1 reads back as true and 0 as false. Any other non-zero byte would also
            // read as true.
            rateCard.isGPBEnableForCity = source.readByte() != 0;
            rateCard.discountAfterBooking = source.readInt();
            rateCard.discountAmount = source.readInt();
            rateCard.isDiscountEnableForCity = source.readByte() != 0;
            rateCard.maxDistanceInKMForExtraCharges = source.readInt();
            rateCard.extraChargesPerKM = source.readDouble();
            rateCard.pickupChargesAfterKm = source.readDouble();
            rateCard.applicablePickupChargesPerKm = source.readDouble();
            rateCard.discountOnBaseFare = source.readDouble();
            rateCard.incentive = source.readString();

            // These four reads pair with the four writes after incentive in writeToParcel. They
            // must stay after incentive in both methods.
            rateCard.rentalPerKmFare = source.readDouble();
            rateCard.rentalPerMinFare = source.readDouble();
            rateCard.customerDiscount = source.readString();
            rateCard.customerDiscountDescription = source.readString();
            // The two scratch coupon strings are the last values in the layout. They are read
            // after the customer discount pair to match the final two writes.
            rateCard.scratchCoupon = source.readString();
            rateCard.scratchCouponDescription = source.readString();

            return rateCard;
        }

        @Override
        public RateCard[] newArray(int size) {
            return new RateCard[size];
        }
    };

    /**
     * Stored as given. Neither this field nor its setter checks for a minimum value or sign.
     */
    @SerializedName("baseFare")
    private double baseFare;

    @SerializedName("perKm")
    private double perKm;

    @SerializedName("perMin")
    private double perMin;

    @SerializedName("waitingTimePerMin")
    private double waitingTimePerMin;

    @SerializedName("cancellationCharge")
    private double cancellationCharge;

    /**
     * These three settings are held as int, so they go through writeInt and readInt. Changing a
     * field's type here means changing both parcel calls.
     */
    @SerializedName("minCancellationTime")
    private int minCancellationTime;

    @SerializedName("thresholdMin")
    private int thresholdMin;

    @SerializedName("thresholdKm")
    private int thresholdKm;

    @SerializedName("amountOfGPB")
    private double amountOfGPB;

    /**
     * Gson matches the JSON key isGPBEnableForCity, so the key keeps the "is" prefix. The
     * accessors are getIsGPBEnableForCity and setIsGPBEnableForCity.
     */
    @SerializedName("isGPBEnableForCity")
    private boolean isGPBEnableForCity;

    @SerializedName("discountAfterBooking")
    private int discountAfterBooking;

    @SerializedName("discountAmount")
    private int discountAmount;

    /**
     * The getter is isDiscountEnableForCity() and the setter is setDiscountEnableForCity. The
     * setter name drops the "is" prefix but still writes this field.
     */
    @SerializedName("isDiscountEnableForCity")
    private boolean isDiscountEnableForCity;

    /**
     * The Java name differs from the JSON key: Gson fills this field from
     * applyExceedChargesAfterKm, and toString prints it under that key name.
     */
    @SerializedName("applyExceedChargesAfterKm")
    private int maxDistanceInKMForExtraCharges;

    /**
     * Filled from the key applicableExceedChargesAfterDistancePerKm. The class only stores this
     * rate and never applies it against maxDistanceInKMForExtraCharges.
     */
    @SerializedName("applicableExceedChargesAfterDistancePerKm")
    private double extraChargesPerKM;

    @SerializedName("pickupChargesAfterKm")
    private double pickupChargesAfterKm;

    @SerializedName("applicablePickupChargesPerKm")
    private double applicablePickupChargesPerKm;

    @SerializedName("discountOnBaseFare")
    private double discountOnBaseFare;

    /**
     * incentive and the discount and coupon fields below are kept as raw strings. Nothing in the
     * class parses them into numbers.
     */
    @SerializedName("incentive")
    private String incentive;

    /**
     * Declared late but parceled first, ahead of baseFare. A field's position in the parcel is set
     * by writeToParcel and CREATOR, not by where it is declared.
     */
    @SerializedName("rateCardId")
    private String rateCardId;

    /**
     * Within this class, the two rental fares are set only by Gson or by CREATOR. They are
     * parceled right after incentive.
     */
    @SerializedName("rentalPerKmFare")
    private double rentalPerKmFare;

    @SerializedName("rentalPerMinFare")
    private double rentalPerMinFare;

    @SerializedName("customerDiscount")
    private String customerDiscount;

    @SerializedName("customerDiscountDescription")
    private String customerDiscountDescription;

    @SerializedName("scratchCoupon")
    private String scratchCoupon;

    @SerializedName("scratchCouponDescription")
    private String scratchCouponDescription;


    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getPerKm() {
        return perKm;
    }

    public void setPerKm(double perKm) {
        this.perKm = perKm;
    }

    public double getPerMin() {
        return perMin;
    }

    public void setPerMin(double perMin) {
        this.perMin = perMin;
    }

    public double getWaitingTimePerMin() {
        return waitingTimePerMin;
    }

    public void setWaitingTimePerMin(double waitingTimePerMin) {
        this.waitingTimePerMin = waitingTimePerMin;
    }

    public double getCancellationCharge() {
        return cancellationCharge;
    }

    public void setCancellationCharge(double cancellationCharge) {
        this.cancellationCharge = cancellationCharge;
    }

    public int getMinCancellationTime() {
        return minCancellationTime;
    }

    public void setMinCancellationTime(int minCancellationTime) {
        this.minCancellationTime = minCancellationTime;
    }

    public int getThresholdMin() {
        return thresholdMin;
    }

    public void setThresholdMin(int thresholdMin) {
        this.thresholdMin = thresholdMin;
    }

    public int getThresholdKm() {
        return thresholdKm;
    }

    public void setThresholdKm(int thresholdKm) {
        this.thresholdKm = thresholdKm;
    }

    public boolean getIsGPBEnableForCity() {
        return isGPBEnableForCity;
    }

    public void setIsGPBEnableForCity(boolean isGPBEnableForCity) {
        this.isGPBEnableForCity = isGPBEnableForCity;
    }

    public double getAmountOfGPB() {
        return amountOfGPB;
    }

    public void setAmountOfGPB(double amountOfGPB) {
        this.amountOfGPB = amountOfGPB;
    }

    public int getDiscountAfterBooking() {
        return discountAfterBooking;
    }

    public void setDiscountAfterBooking(int discountAfterBooking) {
        this.discountAfterBooking = discountAfterBooking;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public boolean isDiscountEnableForCity() {
        return isDiscountEnableForCity;
    }

    public void setDiscountEnableForCity(boolean discountEnableForCity) {
        isDiscountEnableForCity = discountEnableForCity;
    }

    public int getMaxDistanceInKMForExtraCharges() {
        return maxDistanceInKMForExtraCharges;
    }

    public void setMaxDistanceInKMForExtraCharges(int maxDistanceInKMForExtraCharges) {
        this.maxDistanceInKMForExtraCharges = maxDistanceInKMForExtraCharges;
    }

    public double getExtraChargesPerKM() {
        return extraChargesPerKM;
    }

    public void setExtraChargesPerKM(double extraChargesPerKM) {
        this.extraChargesPerKM = extraChargesPerKM;
    }

    public double getPickupChargesAfterKm() {
        return pickupChargesAfterKm;
    }

    public void setPickupChargesAfterKm(double pickupChargesAfterKm) {
        this.pickupChargesAfterKm = pickupChargesAfterKm;
    }

    public double getApplicablePickupChargesPerKm() {
        return applicablePickupChargesPerKm;
    }

    public void setApplicablePickupChargesPerKm(double applicablePickupChargesPerKm) {
        this.applicablePickupChargesPerKm = applicablePickupChargesPerKm;
    }

    public double getDiscountOnBaseFare() {
        return discountOnBaseFare;
    }

    public void setDiscountOnBaseFare(double discountOnBaseFare) {
        this.discountOnBaseFare = discountOnBaseFare;
    }

    public String getIncentive() {
        return incentive;
    }

    public void setIncentive(String incentive) {
        this.incentive = incentive;
    }

    public String getRateCardId() {
        return rateCardId;
    }

    public void setRateCardId(String rateCardId) {
        this.rateCardId = rateCardId;
    }

    public String getCustomerDiscount() {
        return customerDiscount;
    }

    public void setCustomerDiscount(String customerDiscount) {
        this.customerDiscount = customerDiscount;
    }

    public String getCustomerDiscountDescription() {
        return customerDiscountDescription;
    }

    public void setCustomerDiscountDescription(String customerDiscountDescription) {
        this.customerDiscountDescription = customerDiscountDescription;
    }

    public String getScratchCoupon() {
        return scratchCoupon;
    }

    public void setScratchCoupon(String scratchCoupon) {
        this.scratchCoupon = scratchCoupon;
    }

    public String getScratchCouponDescription() {
        return scratchCouponDescription;
    }

    public void setScratchCouponDescription(String scratchCouponDescription) {
        this.scratchCouponDescription = scratchCouponDescription;
    }

    /**
     * Prints the fields from baseFare through extraChargesPerKM, labelling the last two with their
     * JSON keys. rateCardId, the pickup charges, discountOnBaseFare, incentive, the rental fares
     * and the offer strings are not printed.
     */
    @Override
    public String toString() {
        return "RateCard{" +
                "baseFare=" + baseFare +
                ", perKm=" + perKm +
                ", perMin=" + perMin +
                ", waitingTimePerMin=" + waitingTimePerMin +
                ", cancellationCharge=" + cancellationCharge +
                ", minCancellationTime=" + minCancellationTime +
                ", thresholdMin=" + thresholdMin +
                ", thresholdKm=" + thresholdKm +
                ", amountOfGPB=" + amountOfGPB +
                ", isGPBEnableForCity=" + isGPBEnableForCity +
                ", discountAfterBooking=" + discountAfterBooking +
                ", discountAmount=" + discountAmount +
                ", isDiscountEnableForCity=" + isDiscountEnableForCity +
                ", applyExceedChargesAfterKm=" + maxDistanceInKMForExtraCharges +
                ", applicableExceedChargesAfterDistancePerKm=" + extraChargesPerKM +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and primitives, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * rateCardId goes first, and each later value follows in the exact order CREATOR reads it. The
     * flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rateCardId);
        dest.writeDouble(this.baseFare);
        dest.writeDouble(this.perKm);
        dest.writeDouble(this.perMin);
        dest.writeDouble(this.waitingTimePerMin);
        dest.writeDouble(this.cancellationCharge);
        dest.writeInt(this.minCancellationTime);
        dest.writeInt(this.thresholdMin);
        dest.writeInt(this.thresholdKm);
        dest.writeDouble(this.amountOfGPB);
        // true is stored as byte 1 and false as 0, which matches the != 0 test in CREATOR.
        dest.writeByte((byte) (this.isGPBEnableForCity ? 1 : 0));
        dest.writeInt(this.discountAfterBooking);
        dest.writeInt(this.discountAmount);
        dest.writeByte((byte) (this.isDiscountEnableForCity ? 1 : 0));
        dest.writeInt(this.maxDistanceInKMForExtraCharges);
        dest.writeDouble(this.extraChargesPerKM);
        dest.writeDouble(this.pickupChargesAfterKm);
        dest.writeDouble(this.applicablePickupChargesPerKm);
        dest.writeDouble(this.discountOnBaseFare);
        dest.writeString(this.incentive);

        // These four values follow incentive, and the scratch coupon values follow them. Any
        // field added later goes at the end in both methods, or older reads shift.
        dest.writeDouble(this.rentalPerKmFare);
        dest.writeDouble(this.rentalPerMinFare);
        dest.writeString(this.customerDiscount);
        dest.writeString(this.customerDiscountDescription);
        dest.writeString(this.scratchCoupon);
        dest.writeString(this.scratchCouponDescription);
    }
}
