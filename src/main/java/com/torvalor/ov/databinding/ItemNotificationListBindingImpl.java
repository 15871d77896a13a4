/*
 * Shows a notification's title and message in a card row; the time and image views are only
 * exposed for the adapter to fill. The view constructor maps five slots from the inflated layout,
 * hands the two id-found views to the base class, clears the binding tags and schedules a first
 * bind. Setting a notification raises a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits and rewrites both texts.
 */
package com.torvalor.ov.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;

/**
 * Binds one Notification to a row: its title and its message. The notification is read when set
 * and not observed. Dirty bits: 0x1 notification, 0x2 full rebind.
 */
public class ItemNotificationListBindingImpl extends ItemNotificationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views the adapter sets itself; slots 0 to 2 are the root and the two bound texts.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 come after the three tag-bound views, matching the count of 5 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.title_img, 3);
        sViewsWithIds.put(R.id.timeStamp, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemNotificationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotificationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable is registered, so onFieldChange has nothing to handle. Slot 4
        // becomes the time text and slot 3 the image.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the constructor's call overwrites the initial
                // all-ones value.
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
        // 34 is the notification variable id. Any other id is reported as not set.
        if (34 == variableId) {
            setNotification((com.torvalor.ov.model.notification.pojo.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable com.torvalor.ov.model.notification.pojo.Notification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // Both texts depend only on bit 0x1, so setting any notification rewrites both on the next
        // pass, even when it is the same one or null.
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
            // The flags are read and cleared under the lock, so a notification set during binding
            // raises a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvalor.ov.model.notification.pojo.Notification notification = mNotification;
        java.lang.String notificationTitle = null;
        java.lang.String notificationMessage = null;

        // For example, after setNotification the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // texts are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null notification both strings stay null, so both texts are emptied.
            if (notification != null) {
                // read notification.title
                notificationTitle = notification.getTitle();
                // read notification.message
                notificationMessage = notification.getMessage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, notificationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, notificationMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
