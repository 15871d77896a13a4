/*
 * Turns a RewardTransaction into the reward history row: the amount and points texts, a CREDIT or
 * DEBIT label in green or red, a caption with either the rewardBy value or "REFUNDED", and which
 * sections are visible. setRewardTransaction stores the transaction, raises dirty bit 0x2 and
 * requests a rebind, while invalidateAll raises 0x4. executeBindings later snapshots and clears
 * the bits under a lock and, if either bit was set, derives every value from the type string.
 * Three exact type values are tested: CREDIT, EXTRA_BOOKING_AMOUNT_REFUNDED and
 * REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING. Any other type, or null, is shown as a red DEBIT
 * entry.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public class ItemRewardListBindingImpl extends ItemRewardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only timestamp and layoutRewardPoint are located by id, at slots 8 and 9. Slots 0 to 7
        // are filled from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timestamp, 8);
        sViewsWithIds.put(R.id.layout_reward_point, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Plain View at slot 5, visible only for CREDIT transactions.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Section at slot 6, visible exactly when the row is labelled CREDIT.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Caption at slot 7: "REFUNDED" for the two refund types, otherwise the transaction's rewardBy
     * value.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemRewardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 sizes the bindings array for slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRewardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // The views located by tag have their binding markers cleared once they are captured.
        this.layoutRewardAmt.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rewardAmt.setTag(null);
        this.rewardPoint.setTag(null);
        this.rewardType.setTag(null);
        setRootTag(root);
        // First pass, so the row shows the null-transaction state (0.0, 0, DEBIT) before any data
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is enough for a full refresh because every view write is gated on the
                // 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 46 is the one that setRewardTransaction announces through
        // notifyPropertyChanged; unknown ids return false.
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (46 == variableId) {
            setRewardTransaction((com.torvalor.ov.model.reward.pojo.RewardTransaction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the position without touching mDirtyFlags or requesting a rebind; executeBindings
     * reads nothing from it.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    public void setRewardTransaction(@Nullable com.torvalor.ov.model.reward.pojo.RewardTransaction RewardTransaction) {
        this.mRewardTransaction = RewardTransaction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The rebind is scheduled, not immediate; the views change on the next executeBindings
        // pass.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a transaction set during an update raises a
            // fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.torvalor.ov.model.reward.pojo.RewardTransaction rewardTransaction = mRewardTransaction;
        java.lang.String rewardTransactionType = null;
        java.lang.String rewardAmtText = null;
        java.lang.String rewardPointText = null;
        boolean rewardTransactionTypeEqualsCREDIT = false;
        boolean rewardTransactionTypeEqualsEXTRABOOKINGAMOUNTREFUNDED = false;
        int layoutRewardAmtVisibility = 0;
        int mboundView5Visibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                double rewardTransactionRewardAmount = 0;
                long rewardTransactionRewardPoints = 0;

                // With a null transaction, the amount stays 0.0, the points 0 and the type null.
                // Amounts are doubles, so 50 shows after the R.string.Rs prefix as 50.0, while
                // points of 120 show as 120.
                if (rewardTransaction != null) {
                    // read rewardTransaction.rewardAmount
                    rewardTransactionRewardAmount = rewardTransaction.getRewardAmount();
                    // read rewardTransaction.type
                    rewardTransactionType = rewardTransaction.getType();
                    // read rewardTransaction.rewardPoints
                    rewardTransactionRewardPoints = rewardTransaction.getRewardPoints();
                }


                // read (@string/Rs) + (rewardTransaction.rewardAmount)
                rewardAmtText = rewardAmt.getResources().getString(R.string.Rs) + rewardTransactionRewardAmount;
                // read ("") + (rewardTransaction.rewardPoints)
                rewardPointText = ("") + (rewardTransactionRewardPoints);
            // equals is only called on a non-null type. The comparisons are exact and
            // case-sensitive, so "credit" matches neither value.
            if (rewardTransactionType != null) {
                // read rewardTransaction.type.equals("CREDIT")
                rewardTransactionTypeEqualsCREDIT = rewardTransactionType.equals("CREDIT");
                // read rewardTransaction.type.equals("EXTRA_BOOKING_AMOUNT_REFUNDED")
                rewardTransactionTypeEqualsEXTRABOOKINGAMOUNTREFUNDED = rewardTransactionType.equals("EXTRA_BOOKING_AMOUNT_REFUNDED");
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(rewardTransactionTypeEqualsCREDIT) {
                        dirtyFlags |= 0x14040L;
                }
                else {
                        dirtyFlags |= 0xa020L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(rewardTransactionTypeEqualsEXTRABOOKINGAMOUNTREFUNDED) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // CREDIT swaps the two sections: layoutRewardAmt is GONE and the slot-5 view
                // VISIBLE. Every other type, null included, shows the amount section and hides
                // slot 5.
                layoutRewardAmtVisibility = ((rewardTransactionTypeEqualsCREDIT) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                mboundView5Visibility = ((rewardTransactionTypeEqualsCREDIT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        boolean rewardTransactionTypeEqualsREFUNDEDAMOUNTFORCOMPLAINTONBOOKING = false;
        // Bit 0x8 is set just above only when the type is not EXTRA_BOOKING_AMOUNT_REFUNDED. So
        // the complaint-refund test runs only when its result can still change the combined flags.
        if ((dirtyFlags & 0x8L) != 0) {
            if (rewardTransactionType != null) {
                // read rewardTransaction.type.equals("REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING")
                rewardTransactionTypeEqualsREFUNDEDAMOUNTFORCOMPLAINTONBOOKING = rewardTransactionType.equals("REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING");
            }
        }
        boolean creditOrExtraBookingAmountRefunded = false;
        // Example: for type EXTRA_BOOKING_AMOUNT_REFUNDED the CREDIT test is false and the
        // extra-refund test true, so this flag becomes true through the else branch.
        if ((dirtyFlags & 0x6L) != 0) {

                if(rewardTransactionTypeEqualsCREDIT) {
                    creditOrExtraBookingAmountRefunded = true;
                }
                else {
                    creditOrExtraBookingAmountRefunded = rewardTransactionTypeEqualsEXTRABOOKINGAMOUNTREFUNDED;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(creditOrExtraBookingAmountRefunded) {
                        dirtyFlags |= 0x400400L;
                }
                else {
                        dirtyFlags |= 0x200200L;
                }
            }
        }
        boolean extraBookingAmountOrComplaintRefunded = false;
        // True for EXTRA_BOOKING_AMOUNT_REFUNDED or REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING.
        // Whenever the first is false, the 0x8 block above has already run the complaint test.
        if ((dirtyFlags & 0x6L) != 0) {

                if(rewardTransactionTypeEqualsEXTRABOOKINGAMOUNTREFUNDED) {
                    extraBookingAmountOrComplaintRefunded = true;
                }
                else {
                    extraBookingAmountOrComplaintRefunded = rewardTransactionTypeEqualsREFUNDEDAMOUNTFORCOMPLAINTONBOOKING;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(extraBookingAmountOrComplaintRefunded) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        java.lang.String mboundView7Text = null;
        // Bit 0x800 means neither refund type matched, so the caption takes rewardBy. A null
        // transaction leaves it null.
        if ((dirtyFlags & 0x800L) != 0) {

                if (rewardTransaction != null) {
                    // read rewardTransaction.rewardBy
                    mboundView7Text = rewardTransaction.getRewardBy();
                }
        }
        // Bit 0x200000 marks a type that is neither CREDIT nor EXTRA_BOOKING_AMOUNT_REFUNDED. The
        // test reads the same string as the 0x8 block, so it gives the same result.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (rewardTransactionType != null) {
                // read rewardTransaction.type.equals("REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING")
                rewardTransactionTypeEqualsREFUNDEDAMOUNTFORCOMPLAINTONBOOKING = rewardTransactionType.equals("REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING");
            }
        }
        boolean creditOrExtraRefund = false;
        if ((dirtyFlags & 0x6L) != 0) {

                // creditOrExtraBookingAmountRefunded already covers EXTRA_BOOKING_AMOUNT_REFUNDED,
                // so this is true exactly for CREDIT or that refund type.
                creditOrExtraRefund = (creditOrExtraBookingAmountRefunded) || (rewardTransactionTypeEqualsEXTRABOOKINGAMOUNTREFUNDED);
            if((dirtyFlags & 0x6L) != 0) {
                if(creditOrExtraRefund) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        java.lang.String rewardTypeText = null;
        int mboundView6Visibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {

                // Overrides the caption for both refund types, which therefore always read
                // "REFUNDED" whatever rewardBy holds.
                if(extraBookingAmountOrComplaintRefunded) {
                    mboundView7Text = ("REFUNDED");
                }
                // credited entries are shown as "CREDIT", everything else as "DEBIT"
                boolean rewardTypeIsCredit = (creditOrExtraBookingAmountRefunded) ? (true) : (rewardTransactionTypeEqualsREFUNDEDAMOUNTFORCOMPLAINTONBOOKING);
            // The label is CREDIT for CREDIT, EXTRA_BOOKING_AMOUNT_REFUNDED and
            // REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING. Whenever the first two are false, the
            // complaint flag has been computed by this point.
            if((dirtyFlags & 0x6L) != 0) {
                if(rewardTypeIsCredit) {
                        dirtyFlags |= 0x140000L;
                }
                else {
                        dirtyFlags |= 0xa0000L;
                }
            }
                rewardTypeText = ((rewardTypeIsCredit) ? ("CREDIT") : ("DEBIT"));
                // The slot-6 section follows the label: VISIBLE for the three credited types and
                // GONE for DEBIT.
                mboundView6Visibility = ((rewardTypeIsCredit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        else {
            // Reached only when neither bit 0x2 nor 0x4 is set, in which case the view writes at
            // the end are skipped as well.
            mboundView7Text = null;
        }
        // Bit 0x80 marks the same condition as the 0x200000 block: neither CREDIT nor
        // EXTRA_BOOKING_AMOUNT_REFUNDED matched.
        if ((dirtyFlags & 0x80L) != 0) {
            if (rewardTransactionType != null) {
                // read rewardTransaction.type.equals("REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING")
                rewardTransactionTypeEqualsREFUNDEDAMOUNTFORCOMPLAINTONBOOKING = rewardTransactionType.equals("REFUNDED_AMOUNT_FOR_COMPLAINT_ON_BOOKING");
            }
        }
        int rewardTypeTextColor = 0;
        if ((dirtyFlags & 0x6L) != 0) {

                boolean rewardTypeGreen = (creditOrExtraRefund) ? (true) : (rewardTransactionTypeEqualsREFUNDEDAMOUNTFORCOMPLAINTONBOOKING);
            // Green covers the same three types as the CREDIT label, so label and colour agree;
            // null or any other type gets red.
            if((dirtyFlags & 0x6L) != 0) {
                if(rewardTypeGreen) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // getColorFromResource resolves the colour id against the rewardType view, so
            // setTextColor receives a colour value, not a resource id.
            rewardTypeTextColor = getColorFromResource(rewardType, (rewardTypeGreen) ? (R.color.button_color_green) : (R.color.red));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example for type CREDIT: amount section GONE, slots 5 and 6 VISIBLE, caption set to
            // rewardBy, and a green CREDIT label. For a null type: amount section VISIBLE, slots 5
            // and 6 GONE, a red DEBIT label.
            this.layoutRewardAmt.setVisibility(layoutRewardAmtVisibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, which avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardAmt, rewardAmtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardPoint, rewardPointText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardType, rewardTypeText);
            this.rewardType.setTextColor(rewardTypeTextColor);
        }
    }
    /**
     * Bit 0x2 marks a new transaction and 0x4 a full refresh. The higher bits are set only on the
     * local copy inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
