/*
 * Pushes a RewardCoupons object onto the coupon list item's views, changing only their visibility.
 * setCoupon stores the coupon, raises dirty bit 0x1 and requests a rebind, while invalidateAll
 * raises bit 0x2 instead. When the library later runs executeBindings, it snapshots and clears the
 * bits under a lock, reads isScratched and isExpired, and sets the visibility of the scratch
 * image, the animation view and a text view that has no id. The dirty word may be touched from
 * more than one thread, so every read and write of it in these methods is synchronized.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

public class ItemRewardCouponListBindingImpl extends ItemRewardCouponListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are placed by id at slots 4 to 6 of the
        // bindings array. Slots 0 to 3 hold the root and the views carrying binding expressions,
        // which are located by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.price_layout, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.received_date, 6);
    }
    /**
     * Text view at slot 1 with no id of its own, so this field is the only handle to it; it is
     * shown only for expired coupons.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemRewardCouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRewardCouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views
        // once they have been captured.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.otpAnimationView.setTag(null);
        this.scratchLayout.setTag(null);
        this.scratchView.setTag(null);
        // Records this binding on the root view so that DataBindingUtil.getBinding on the root
        // returns it.
        setRootTag(root);
        // Forces a first pass so the views show the null-coupon state before any coupon is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; bit 0x2 alone is enough, because
                // executeBindings only tests the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // 12 is the same variable id that setCoupon passes to notifyPropertyChanged; any other id
        // returns false.
        if (12 == variableId) {
            setCoupon((com.torvalor.ov.model.reward.pojo.RewardCoupons) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoupon(@Nullable com.torvalor.ov.model.reward.pojo.RewardCoupons Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on the binding first, then schedules executeBindings instead
        // of updating the views immediately.
        notifyPropertyChanged(12);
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
            // Snapshot and clear happen together, so a setCoupon that arrives during the update
            // raises a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.torvalor.ov.model.reward.pojo.RewardCoupons coupon = mCoupon;
        boolean coupon_isScratched = false;
        int otpAnimationViewVisibility = 0;
        int scratchViewViewGONEScratchViewQuestionmarkVISIBLE = 0;
        boolean coupon_isExpired = false;
        int couponExpiredIsExpired8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null coupon leaves both flags false: scratch image VISIBLE, animation VISIBLE
                // and expiry text GONE.
                if (coupon != null) {
                    // read coupon.isScratched
                    coupon_isScratched = coupon.isScratched();
                    // read coupon.isExpired
                    coupon_isExpired = coupon.isExpired();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(coupon_isScratched) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(coupon_isExpired) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                // Example: an expired, unscratched coupon gives animation INVISIBLE (it keeps its
                // space), scratch image VISIBLE and expiry text VISIBLE. Once scratched, the
                // scratch image becomes GONE.
                otpAnimationViewVisibility = ((coupon_isExpired) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                scratchViewViewGONEScratchViewQuestionmarkVISIBLE = ((coupon_isScratched) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                couponExpiredIsExpired8 = ((coupon_isExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written only when bit 0x1 or 0x2 was pending; amount, receivedDate,
            // priceLayout and scratchLayout are not written here.
            this.mboundView1.setVisibility(couponExpiredIsExpired8);
            this.otpAnimationView.setVisibility(otpAnimationViewVisibility);
            this.scratchView.setVisibility(scratchViewViewGONEScratchViewQuestionmarkVISIBLE);
        }
    }
    /**
     * All bits are set at construction, and the constructor's invalidateAll narrows the value to
     * 0x2 at once. Bit 0x1 marks a new coupon and bit 0x2 a full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
