/*
 * Maps the vendor row's views into an 18-slot array, hands them to the superclass fields and then
 * copies values from the current AdvertiseVendorDetail into five views. mDirtyFlags is the state
 * shared by the setters and the rebind pass. The constructor, invalidateAll and setAdUserData each
 * set a bit and ask for a pass. executeBindings takes and clears those bits under the lock, then
 * reads the data and writes every bound view.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;

/**
 * Shows an AdvertiseVendorDetail's name, category, address and like count, and picks the like
 * icon (filled star when liked). AdvertiseVendorDetail is not observable, so nothing is
 * registered: the adapter's setAdUserData on every bind is what refreshes the row. Bit 0x1 is
 * adUserData, 0x2 a full rebind.
 */
public class ItemVendorsDetailViewBindingImpl extends ItemVendorsDetailViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the tagged views and the ids below fill the array.
        sIncludes = null;
        // Slots 1 to 5 are the bound views (binding tags); 6 to 17 are found by id.
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot for that id and must match the index cast in the private
        // constructor, e.g. ad_view_pager goes to slot 12, which is cast to ViewPager.
        sViewsWithIds.put(R.id.detail_view, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.edit_and_review_ll, 8);
        sViewsWithIds.put(R.id.edit_button, 9);
        sViewsWithIds.put(R.id.under_approval_ll, 10);
        sViewsWithIds.put(R.id.under_approval_text, 11);
        sViewsWithIds.put(R.id.ad_view_pager, 12);
        sViewsWithIds.put(R.id.dots_indicator, 13);
        sViewsWithIds.put(R.id.share_image, 14);
        sViewsWithIds.put(R.id.whats_app, 15);
        sViewsWithIds.put(R.id.call, 16);
        sViewsWithIds.put(R.id.book_ride, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These text views have no id, so they are reachable only through slots 1, 2, 3 and 5; slot 4,
     * the like icon, goes to the superclass as imageLike instead.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemVendorsDetailViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size and must exceed the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemVendorsDetailViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; a wrong index would
        // fail here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (me.relex.circleindicator.CircleIndicator) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the layout's binding tag once the view is captured, so the tag is free again.
        this.imageLike.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root so bind(view) can return it for an already bound row.
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if setAdUserData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit, which loses nothing because both bits
                // pass the same 0x3 mask in executeBindings.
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
        // Only id 2 (adUserData) belongs to this layout.
        if (2 == variableId) {
            // A null value is accepted and clears the row; an object of another type throws
            // ClassCastException at the cast.
            setAdUserData((AdvertiseVendorDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdUserData(@Nullable AdvertiseVendorDetail AdUserData) {
        // The field is written outside the lock. Only the dirty bit needs it, because
        // executeBindings reads mAdUserData after taking the flags.
        this.mAdUserData = AdUserData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setAdUserData call during this pass sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adUserDataVendorRegistrationName = null;
        java.lang.String adUserDataFilterCategoryDataFilterName = null;
        java.lang.String adUserDataAdvertiseAddress = null;
        java.lang.String adUserDataLikeCountString = null;
        android.graphics.drawable.Drawable adUserDataLikeDrawable = null;
        com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail adUserData = mAdUserData;

        // Any set bit recomputes everything. For example, after invalidateAll the flags are 0x2,
        // and 0x2 & 0x3 = 2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                com.torvalor.ov.model.advertise.model.FilterCategoryData adUserDataFilterCategoryData = null;
                java.lang.Integer adUserDataLikeCount = null;
                java.lang.Boolean adUserDataLike = null;

                // With null data every string stays null, so each text view gets null, the count
                // reads "0" and the star is off.
                if (adUserData != null) {
                    // read adUserData.vendorRegistrationName
                    adUserDataVendorRegistrationName = adUserData.getVendorRegistrationName();
                    // read adUserData.advertiseAddress
                    adUserDataAdvertiseAddress = adUserData.getAdvertiseAddress();
                    // read adUserData.filterCategoryData
                    adUserDataFilterCategoryData = adUserData.getFilterCategoryData();
                    // read adUserData.likeCount
                    adUserDataLikeCount = adUserData.getLikeCount();
                    // read adUserData.like
                    adUserDataLike = adUserData.getLike();
                }
                // filterCategoryData may be null even when adUserData is not; then the category
                // text gets null.
                if (adUserDataFilterCategoryData != null) {
                    // read adUserData.filterCategoryData.filterName
                    adUserDataFilterCategoryDataFilterName = adUserDataFilterCategoryData.getFilterName();
                }
                // A null count shows 0 and a null like flag counts as not liked.
                adUserDataLikeCountString = java.lang.String.valueOf(safeUnbox(adUserDataLikeCount));
                // like = TRUE picks btn_star_big_on; FALSE or null picks btn_star_big_off. The
                // drawable is loaded through imageLike's resources.
                adUserDataLikeDrawable = safeUnbox(adUserDataLike)
                        ? getDrawableFromResource(this.imageLike, android.R.drawable.btn_star_big_on)
                        : getDrawableFromResource(this.imageLike, android.R.drawable.btn_star_big_off);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask check as above, so views are written only in passes that computed new
            // values.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageLike, adUserDataLikeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, adUserDataVendorRegistrationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, adUserDataFilterCategoryDataFilterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, adUserDataAdvertiseAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, adUserDataLikeCountString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adUserData
        flag 1 (0x2L): null
    flag mapping end*/
}
