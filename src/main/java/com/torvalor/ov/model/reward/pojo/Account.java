package com.torvalor.ov.model.reward.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvalor.ov.BR;

/**
 * The bank account rewards are paid out to. It is stored as the accountDetails field of
 * global_referrals/{referralCode}, sent with a redeem request as JSON, bound two-way to the add
 * account form and passed to that screen in an Intent. conformAccountNo is the re-typed account
 * number the form checks against accountNo.
 */
@IgnoreExtraProperties
public class Account extends BaseObservable implements Parcelable {

    @SerializedName("accountNo")
    @Expose
    private String accountNo;

    @SerializedName("conformAccountNo")
    @Expose
    private String conformAccountNo;

    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;

    public Account() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Account(Parcel in) {
        accountNo = in.readString();
        conformAccountNo = in.readString();
        ifscCode = in.readString();
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    @Bindable
    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        notifyPropertyChanged(BR.accountNo);
    }

    @Bindable
    public String getConformAccountNo() {
        return conformAccountNo;
    }

    public void setConformAccountNo(String conformAccountNo) {
        this.conformAccountNo = conformAccountNo;
        notifyPropertyChanged(BR.conformAccountNo);
    }

    @Bindable
    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
        notifyPropertyChanged(BR.ifscCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountNo);
        dest.writeString(conformAccountNo);
        dest.writeString(ifscCode);
    }
}
