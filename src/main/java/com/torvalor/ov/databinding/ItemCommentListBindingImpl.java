/*
 * Shows one Comment as a chat row. The comment's summary goes into both message text views, and a
 * time-ago string built from its timestamp goes into two timing text views. Whether commentBy
 * equals "Customer" decides which pair of containers is visible. Only setComment and invalidateAll
 * set dirty bits and request a rebind; setPosition and setViewModel just store their value.
 * executeBindings snapshots and clears mDirtyFlags under the lock, then rewrites every bound view
 * when bit 0x2 (comment) or 0x8 (full invalidate) is set.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.R;
import com.torvalor.ov.model.help.pojo.Comment;
import com.torvalor.ov.viewmodel.help.ComplaintDetailsViewModel;

public class ItemCommentListBindingImpl extends ItemCommentListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id get slots 7, 8 and 9, after the seven tagged views in slots 0 to 6. That
     * is why mapBindings is asked for 10 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chat_left_msg_layout, 7);
        sViewsWithIds.put(R.id.chat_right_msg_layout, 8);
        sViewsWithIds.put(R.id.customer_profile, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 5 are the left and right message text views. Slots 7, 8 and 9 come from
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            );
        this.chatLeftMsgTextView.setTag(null);
        this.chatRightMsgTextView.setTag(null);
        // Slots 0, 1, 3, 4 and 6 are kept private here, because the base class exposes only the
        // five views passed to super.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit besides 0x2 that executeBindings tests. Resetting
                // mDirtyFlags to 0x8 therefore forces a full pass.
                mDirtyFlags = 0x8L;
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
        // Ids 39, 9 and 54 route to the three setters, and any other id returns false.
        if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setComment((com.torvalor.ov.model.help.pojo.Comment) variable);
        }
        else if (54 == variableId) {
            setViewModel((com.torvalor.ov.viewmodel.help.ComplaintDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // No dirty bit is set and no notification is sent, so a new position is stored without
        // triggering executeBindings, which never reads it.
        this.mPosition = Position;
    }

    @Override
    public void setComment(@Nullable Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ComplaintDetailsViewModel ViewModel) {
        // The view model is likewise only stored for getViewModel; executeBindings does not read
        // it.
        this.mViewModel = ViewModel;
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
            // Clearing inside the lock means a setComment that arrives during this pass sets a
            // fresh bit and gets its own later rebind, so the change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String commentCommentBy = null;
        java.lang.String commentSummary = null;
        com.torvalor.ov.model.help.pojo.Comment comment = mComment;
        boolean commentCommentByEqualsCustomer = false;
        com.google.firebase.Timestamp commentTimestamp = null;
        java.lang.String startedTiming = null;
        int commentCommentByEqualsCustomerViewVISIBLEViewGONE = 0;
        int commentCommentByEqualsCustomerViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                // If comment is null, all three reads stay null. The view writes below still run,
                // which sets the summary text to null and passes null to Utility.getTimeAgo.
                if (comment != null) {
                    // read comment.commentBy
                    commentCommentBy = comment.getCommentBy();
                    // read comment.summary
                    commentSummary = comment.getSummary();
                    // read comment.timestamp
                    commentTimestamp = comment.getTimestamp();
                }


                // read comment.commentBy.equals("Customer")
                commentCommentByEqualsCustomer = (commentCommentBy != null) ? (commentCommentBy.equals("Customer")) : false;
            if((dirtyFlags & 0xaL) != 0) {
                // The comparison is exact and case-sensitive. A null commentBy, including the case
                // where comment itself is null, counts as not "Customer".
                if(commentCommentByEqualsCustomer) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }

                // read comment.commentBy.equals("Customer") ? View.VISIBLE : View.GONE
                commentCommentByEqualsCustomerViewVISIBLEViewGONE = ((commentCommentByEqualsCustomer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read comment.commentBy.equals("Customer") ? View.GONE : View.VISIBLE
                commentCommentByEqualsCustomerViewGONEViewVISIBLE = ((commentCommentByEqualsCustomer) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read Utility.getTimeAgo(comment.timestamp.toDate())
                startedTiming = com.torvalor.ov.common.utils.Utility.getTimeAgo((commentTimestamp) != null ? (commentTimestamp).toDate() : null);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Both message views receive the same summary text, whatever commentBy holds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatLeftMsgTextView, commentSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatRightMsgTextView, commentSummary);
            // Example: a commentBy of "Customer" makes mboundView4 and mboundView6 VISIBLE and
            // mboundView1 and mboundView3 GONE. A commentBy of "customer" or null gives the
            // reverse, so exactly one of the two pairs is shown.
            this.mboundView1.setVisibility(commentCommentByEqualsCustomerViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, startedTiming);
            this.mboundView3.setVisibility(commentCommentByEqualsCustomerViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(commentCommentByEqualsCustomerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, startedTiming);
            this.mboundView6.setVisibility(commentCommentByEqualsCustomerViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
