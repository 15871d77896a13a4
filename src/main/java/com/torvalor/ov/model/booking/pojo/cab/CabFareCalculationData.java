/*
 * Holds one fare breakdown returned by the fare service. It covers totals with and without GST,
 * driver and company shares, CGST and SGST parts, and reward, discount and pending-payment
 * figures. It also carries optional outstation and rental sub-results. Gson fills it from the JSON
 * keys named by SerializedName. As a BaseObservable it notifies data-binding layouts only when the
 * reward flag or the pending amount is set. It is written to and rebuilt from a Parcel field by
 * field in one fixed order, and clone gives a shallow copy.
 */
package com.torvalor.ov.model.booking.pojo.cab;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Tells Firestore's object mapper to skip document fields that have no matching property instead
 * of logging a warning for each one.
 */
@IgnoreExtraProperties

public class CabFareCalculationData extends BaseObservable implements Parcelable, Cloneable {
    /**
     * Fare totals before and after GST as sent in the JSON; nothing in this class derives one from
     * the other.
     */
    @SerializedName("fareCostWithoutGst")
    private double fareCostWithoutGst;
    @SerializedName("fareCostWithGst")
    private double fareCostWithGst;

    /**
     * Driver and company shares of the pre-GST fare, each with its own GST amount below; no code
     * here checks that they add up to fareCostWithoutGst.
     */
    @SerializedName("fareCostWithoutGstForDriver")
    private double fareCostWithoutGstForDriver;
    @SerializedName("fareCostWithoutGstForCompany")
    private double fareCostWithoutGstForCompany;

    @SerializedName("gstCostForDriver")
    private double gstCostForDriver;
    @SerializedName("gstCostForCompany")
    private double gstCostForCompany;
    @SerializedName("gstCost")
    private double gstCost;

    @SerializedName("costAsPerDistance")
    private double costAsPerDistance;
    @SerializedName("costAsPerTime")
    private double costAsPerTime;

    /**
     * Mapped from the JSON key isRewardPointUsed; its getter getIsRewardPointUsed gives data
     * binding the property name isRewardPointUsed.
     */
    @SerializedName("isRewardPointUsed")
    private boolean isRewardPointUsed;

    /**
     * CGST and SGST parts are kept separately for the driver share and the company share.
     */
    @SerializedName("cgstCostForDriver")
    private double cgstCostForDriver;
    @SerializedName("sgstCostForDriver")
    private double sgstCostForDriver;

    @SerializedName("cgstCostForCompany")
    private double cgstCostForCompany;
    @SerializedName("sgstCostForCompany")
    private double sgstCostForCompany;

    @SerializedName("driverEarning")
    private double driverEarning;

    @SerializedName("invoiceNo")
    private String invoiceNo;

    @SerializedName("rewardInfo")
    private RewardPointInfo rewardInfo;
    @SerializedName("gstPercentageInfo")
    private GstPercentageInfo gstPercentageInfo;

    @SerializedName("pendingPaymentAmount")
    private double pendingPaymentAmount;
    @SerializedName("discountAppliedToFareCostWithGst")
    private double discountAppliedToFareCostWithGst;

    /**
     * The JSON keys outstation, rentalPackages and rental differ from the Java field names, and it
     * is the SerializedName values that must match the service. Each key may be absent, which
     * leaves its field null.
     */
    @SerializedName("outstation")
    private OutstationCabFareCalculationData outstationCabFareCalculationData;
    @SerializedName("rentalPackages")
    private ArrayList<RentalPackages> rentalPackages;
    @SerializedName("rental")
    private RentalCabFareCalculationData rentalCabFareCalculationData;
    @SerializedName("thirdPartyCharges")
    private double thirdPartyCharges;

    /**
     * It has no SerializedName, so Gson maps it by the field name payableAmount; it is parcelled
     * but left out of toString.
     */
    private double payableAmount;

    /**
     * Public no-arg constructor, used by CREATOR below and required by Firestore's toObject.
     */
    public CabFareCalculationData() {
    }

    /**
     * Rebuilds the object by assigning private fields directly in write order. That order is nine
     * doubles, the flag as a byte, five doubles, the invoice string and three Parcelables. Then
     * come three doubles, the rental package list, the rental Parcelable and the third-party
     * charges.
     */
    public static final Creator<CabFareCalculationData> CREATOR = new Creator<CabFareCalculationData>() {
        @Override
        public CabFareCalculationData createFromParcel(Parcel in) {
            CabFareCalculationData cabFareCalculationData = new CabFareCalculationData();
            cabFareCalculationData.fareCostWithoutGst = in.readDouble();
            cabFareCalculationData.fareCostWithGst = in.readDouble();
            cabFareCalculationData.fareCostWithoutGstForDriver = in.readDouble();
            cabFareCalculationData.fareCostWithoutGstForCompany = in.readDouble();
            cabFareCalculationData.gstCostForDriver = in.readDouble();
            cabFareCalculationData.gstCostForCompany = in.readDouble();
            cabFareCalculationData.gstCost = in.readDouble();
            cabFareCalculationData.costAsPerDistance = in.readDouble();
            cabFareCalculationData.costAsPerTime = in.readDouble();
            // The boolean travels as one byte, 1 or 0; any non-zero byte reads back as true.
            cabFareCalculationData.isRewardPointUsed = in.readByte() != 0;
            cabFareCalculationData.cgstCostForDriver = in.readDouble();
            cabFareCalculationData.sgstCostForDriver = in.readDouble();
            cabFareCalculationData.cgstCostForCompany = in.readDouble();
            cabFareCalculationData.sgstCostForCompany = in.readDouble();
            cabFareCalculationData.driverEarning = in.readDouble();
            cabFareCalculationData.invoiceNo = in.readString();
            cabFareCalculationData.rewardInfo = in.readParcelable(RewardPointInfo.class.getClassLoader());
            cabFareCalculationData.gstPercentageInfo = in.readParcelable(GstPercentageInfo.class.getClassLoader());
            cabFareCalculationData.outstationCabFareCalculationData = in.readParcelable(OutstationCabFareCalculationData.class.getClassLoader());
            cabFareCalculationData.pendingPaymentAmount = in.readDouble();
            cabFareCalculationData.discountAppliedToFareCostWithGst = in.readDouble();
            cabFareCalculationData.payableAmount = in.readDouble();
            // readArrayList pairs with writeList, and the RentalPackages class loader lets its
            // elements be rebuilt. A null list written by writeList reads back as null.
            cabFareCalculationData.rentalPackages = in.readArrayList(RentalPackages.class.getClassLoader());
            cabFareCalculationData.rentalCabFareCalculationData = in.readParcelable(RentalCabFareCalculationData.class.getClassLoader());
            cabFareCalculationData.thirdPartyCharges = in.readDouble();
            return cabFareCalculationData;
        }

        @Override
        public CabFareCalculationData[] newArray(int size) {
            return new CabFareCalculationData[size];
        }
    };

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public double getFareCostWithoutGst() {
        return fareCostWithoutGst;
    }

    /**
     * Plain setters like this one do not call notifyPropertyChanged, so bound views do not refresh
     * when these values change.
     */
    public void setFareCostWithoutGst(double fareCostWithoutGst) {
        this.fareCostWithoutGst = fareCostWithoutGst;
    }


    public double getFareCostWithGst() {
        return fareCostWithGst;
    }

    public void setFareCostWithGst(double fareCostWithGst) {
        this.fareCostWithGst = fareCostWithGst;
    }

    public double getFareCostWithoutGstForDriver() {
        return fareCostWithoutGstForDriver;
    }

    public void setFareCostWithoutGstForDriver(double fareCostWithoutGstForDriver) {
        this.fareCostWithoutGstForDriver = fareCostWithoutGstForDriver;
    }

    public double getFareCostWithoutGstForCompany() {
        return fareCostWithoutGstForCompany;
    }

    public void setFareCostWithoutGstForCompany(double fareCostWithoutGstForCompany) {
        this.fareCostWithoutGstForCompany = fareCostWithoutGstForCompany;
    }

    public double getGstCostForDriver() {
        return gstCostForDriver;
    }

    public void setGstCostForDriver(double gstCostForDriver) {
        this.gstCostForDriver = gstCostForDriver;
    }

    public double getGstCostForCompany() {
        return gstCostForCompany;
    }

    public void setGstCostForCompany(double gstCostForCompany) {
        this.gstCostForCompany = gstCostForCompany;
    }

    public double getGstCost() {
        return gstCost;
    }

    public void setGstCost(double gstCost) {
        this.gstCost = gstCost;
    }

    public double getCostAsPerDistance() {
        return costAsPerDistance;
    }

    public void setCostAsPerDistance(double costAsPerDistance) {
        this.costAsPerDistance = costAsPerDistance;
    }

    public double getCostAsPerTime() {
        return costAsPerTime;
    }

    public void setCostAsPerTime(double costAsPerTime) {
        this.costAsPerTime = costAsPerTime;
    }

    /**
     * Bindable makes data binding generate an id for this property so layouts can observe it.
     */
    @Bindable
    public boolean getIsRewardPointUsed() {
        return isRewardPointUsed;
    }

    /**
     * The literal passed to notifyPropertyChanged must equal the generated binding id for
     * isRewardPointUsed; if it stops matching, observers are told about another property or none.
     */
    public void setIsRewardPointUsed(boolean isRewardPointUsed) {
        this.isRewardPointUsed = isRewardPointUsed;
        // generated binding id of isRewardPointUsed
        notifyPropertyChanged(28);
    }

    public double getCgstCostForDriver() {
        return cgstCostForDriver;
    }

    public void setCgstCostForDriver(double cgstCostForDriver) {
        this.cgstCostForDriver = cgstCostForDriver;
    }

    public double getSgstCostForDriver() {
        return sgstCostForDriver;
    }

    public void setSgstCostForDriver(double sgstCostForDriver) {
        this.sgstCostForDriver = sgstCostForDriver;
    }

    public double getCgstCostForCompany() {
        return cgstCostForCompany;
    }

    public void setCgstCostForCompany(double cgstCostForCompany) {
        this.cgstCostForCompany = cgstCostForCompany;
    }

    public double getSgstCostForCompany() {
        return sgstCostForCompany;
    }

    public void setSgstCostForCompany(double sgstCostForCompany) {
        this.sgstCostForCompany = sgstCostForCompany;
    }

    public double getDriverEarning() {
        return driverEarning;
    }

    public void setDriverEarning(double driverEarning) {
        this.driverEarning = driverEarning;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public RewardPointInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(RewardPointInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public GstPercentageInfo getGstPercentageInfo() {
        return gstPercentageInfo;
    }

    public void setGstPercentageInfo(GstPercentageInfo gstPercentageInfo) {
        this.gstPercentageInfo = gstPercentageInfo;
    }

    @Bindable
    public double getPendingPaymentAmount() {
        return pendingPaymentAmount;
    }

    /**
     * Same rule as setIsRewardPointUsed: the literal must stay equal to the generated id for
     * pendingPaymentAmount.
     */
    public void setPendingPaymentAmount(double pendingPaymentAmount) {
        this.pendingPaymentAmount = pendingPaymentAmount;
        // generated binding id of pendingPaymentAmount
        notifyPropertyChanged(37);
    }

    public double getDiscountAppliedToFareCostWithGst() {
        return discountAppliedToFareCostWithGst;
    }

    public void setDiscountAppliedToFareCostWithGst(double discountAppliedToFareCostWithGst) {
        this.discountAppliedToFareCostWithGst = discountAppliedToFareCostWithGst;
    }

    public OutstationCabFareCalculationData getOutstationCabFareCalculationData() {
        return outstationCabFareCalculationData;
    }

    public void setOutstationCabFareCalculationData(OutstationCabFareCalculationData outstationCabFareCalculationData) {
        this.outstationCabFareCalculationData = outstationCabFareCalculationData;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object
     * and any clone that shares it.
     */
    public ArrayList<RentalPackages> getRentalPackages() {
        return rentalPackages;
    }

    public void setRentalPackages(ArrayList<RentalPackages> rentalPackages) {
        this.rentalPackages = rentalPackages;
    }

    public RentalCabFareCalculationData getRentalCabFareCalculationData() {
        return rentalCabFareCalculationData;
    }

    public void setRentalCabFareCalculationData(RentalCabFareCalculationData rentalCabFareCalculationData) {
        this.rentalCabFareCalculationData = rentalCabFareCalculationData;
    }

    public double getThirdPartyCharges() {
        return thirdPartyCharges;
    }

    public void setThirdPartyCharges(double thirdPartyCharges) {
        this.thirdPartyCharges = thirdPartyCharges;
    }

    /**
     * Prints the scalar fields and the reward and GST objects only; payableAmount,
     * thirdPartyCharges and the outstation and rental parts are not included.
     */
    @Override
    public String toString() {
        return "CabFareCalculationData{" +
                "fareCostWithoutGst=" + fareCostWithoutGst +
                ", fareCostWithGst=" + fareCostWithGst +
                ", fareCostWithoutGstForDriver=" + fareCostWithoutGstForDriver +
                ", fareCostWithoutGstForCompany=" + fareCostWithoutGstForCompany +
                ", gstCostForDriver=" + gstCostForDriver +
                ", gstCostForCompany=" + gstCostForCompany +
                ", gstCost=" + gstCost +
                ", costAsPerDistance=" + costAsPerDistance +
                ", costAsPerTime=" + costAsPerTime +
                ", isRewardPointUsed=" + isRewardPointUsed +
                ", cgstCostForDriver=" + cgstCostForDriver +
                ", sgstCostForDriver=" + sgstCostForDriver +
                ", cgstCostForCompany=" + cgstCostForCompany +
                ", sgstCostForCompany=" + sgstCostForCompany +
                ", driverEarning=" + driverEarning +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", rewardInfo=" + rewardInfo +
                ", gstPercentageInfo=" + gstPercentageInfo +
                ", pendingPaymentAmount=" + pendingPaymentAmount +
                ", discountAppliedToFareCostWithGst=" + discountAppliedToFareCostWithGst +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match CREATOR exactly. A field added here has to be read back at the same
     * position there, or every later field reads the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(fareCostWithoutGst);
        parcel.writeDouble(fareCostWithGst);
        parcel.writeDouble(fareCostWithoutGstForDriver);
        parcel.writeDouble(fareCostWithoutGstForCompany);
        parcel.writeDouble(gstCostForDriver);
        parcel.writeDouble(gstCostForCompany);
        parcel.writeDouble(gstCost);
        parcel.writeDouble(costAsPerDistance);
        parcel.writeDouble(costAsPerTime);
        parcel.writeByte((byte) (isRewardPointUsed ? 1 : 0));
        parcel.writeDouble(cgstCostForDriver);
        parcel.writeDouble(sgstCostForDriver);
        parcel.writeDouble(cgstCostForCompany);
        parcel.writeDouble(sgstCostForCompany);
        parcel.writeDouble(driverEarning);
        parcel.writeString(invoiceNo);
        // writeParcelable accepts null and readParcelable then returns null, so absent nested
        // objects round-trip.
        parcel.writeParcelable(rewardInfo, i);
        parcel.writeParcelable(gstPercentageInfo, i);
        parcel.writeParcelable(outstationCabFareCalculationData, i);
        parcel.writeDouble(pendingPaymentAmount);
        parcel.writeDouble(discountAppliedToFareCostWithGst);
        parcel.writeDouble(payableAmount);
        parcel.writeList(rentalPackages);
        parcel.writeParcelable(rentalCabFareCalculationData, i);
        parcel.writeDouble(thirdPartyCharges);
    }


    /**
     * Object.clone copies every field as is. The numbers and the flag are independent in the copy,
     * but the reward, GST, outstation and rental objects and the rentalPackages list are shared
     * with the original.
     */
    @Override
    public CabFareCalculationData clone() {
        try {
            return (CabFareCalculationData) super.clone();
        } catch (CloneNotSupportedException e) {
            // this should never be reached
            throw new AssertionError();
        }
    }
}
