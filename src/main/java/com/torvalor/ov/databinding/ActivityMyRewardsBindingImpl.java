/*
 * Keeps the rewards screen's views in step with a MyRewardsViewModel. Setting the view model, or a
 * change in one of its three observables (bottomLoading, isAccountAvailable,
 * emptyListMsgVisibility), sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object's lock and updates only the views whose bits are
 * set. Observers are re-registered on each pass, so replacing the view model moves them onto the
 * new model's observables. The bits are 0x1, 0x2 and 0x4 for the observables, 0x8 for a new view
 * model and 0x10 for a full refresh.
 */
package com.torvalor.ov.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.BR;
import com.torvalor.ov.R;
import com.torvalor.ov.viewmodel.rewards.MyRewardsViewModel;

public class ActivityMyRewardsBindingImpl extends ActivityMyRewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        // Maps view ids to slots 4 to 7 of the bindings array; those views carry no expressions,
        // while slots 0 to 3 hold the root and the three views updated in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_reward_point, 4);
        sViewsWithIds.put(R.id.btn_redeem, 5);
        sViewsWithIds.put(R.id.head_reward_history, 6);
        sViewsWithIds.put(R.id.reward_history, 7);
    }

    /**
     * The root is held only so its tag can be cleared; mboundView2 is the TextView whose
     * visibility follows emptyListMsgVisibility.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    /**
     * Starts with every bit set, so pending bindings are reported even before the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 8 views into an array indexed as in sViewsWithIds, then hands it
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMyRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable listener slots, matching local field ids 0 to 2 in
        // onFieldChange; each array element is cast to the view type the layout is expected to
        // contain, so a mismatched layout fails here with ClassCastException.
        super(bindingComponent, root, 3
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        // Tags on the bound views are cleared once the views are held in fields.
        this.bottomProgressBar.setTag(null);
        this.btnAccount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full pass, so the views reflect the initial, possibly null, view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other pending bits; 0x10 alone is enough because
            // every mask in executeBindings includes it, so all three views refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 full-refresh bit, means the views lag behind the
            // data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 54 is accepted and routed to setViewModel, where a value of the wrong
        // type fails the cast; any other id returns false so the caller knows nothing was set
        // here.
        if (54 == variableId) {
            setViewModel((MyRewardsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyRewardsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 belongs to all three per-view masks (0x19, 0x1a, 0x1c), so a new view model
            // re-reads every binding and moves each observer registration.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that its property 54 changed.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // bottomLoading, 1 isAccountAvailable, 2 emptyListMsgVisibility. An unknown slot returns
        // false and requests nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBottomLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelIsAccountAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelEmptyListMsgVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBottomLoading(androidx.databinding.ObservableInt ViewModelBottomLoading, int fieldId) {
        // The observable primitives report changes with BR._all; returning true asks for a rebind,
        // while any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAccountAvailable(androidx.databinding.ObservableBoolean ViewModelIsAccountAvailable, int fieldId) {
        // Same rule as bottomLoading, but it marks bit 0x2, which feeds the account button's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyListMsgVisibility(androidx.databinding.ObservableInt ViewModelEmptyListMsgVisibility, int fieldId) {
        // Marks bit 0x4, which feeds only mboundView2's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving during this pass sets fresh bits and
        // causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIsAccountAvailableBooleanTrueBtnAccountAndroidStringBtnChangeAccountBtnAccountAndroiTextViewBindingAdapterSetText = null;
        // These defaults apply when the view model or an observable is null: 0 for visibility,
        // which equals View.VISIBLE, and false for the account flag.
        int viewModelEmptyListMsgVisibility = 0;
        com.torvalor.ov.viewmodel.rewards.MyRewardsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsAccountAvailable = null;
        boolean viewModelIsAccountAvailableGet = false;
        androidx.databinding.ObservableInt viewModelBottomLoading = null;
        int viewModelBottomLoadingViewVISIBLEViewGONEBottomProgressBarAndroidVisibility = 0;
        androidx.databinding.ObservableInt viewModelEmptyListMsgVisibility1 = null;

        // 0x1f covers every bit from 0x1 to 0x10, so nothing is read unless something is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a new view model, or a bottomLoading
            // change.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel != null ? viewModel.bottomLoading : null
                viewModelBottomLoading = ((viewModel != null) ? viewModel.bottomLoading : null);
                // Slot 0 now listens to the current bottomLoading; passing null drops the listener
                // from any earlier observable.
                updateRegistration(0, viewModelBottomLoading);


                // The int is later passed straight to setVisibility, so it must hold View.VISIBLE,
                // INVISIBLE or GONE.
                if (viewModelBottomLoading != null) {
                    // read viewModel.bottomLoading.get()
                    viewModelBottomLoadingViewVISIBLEViewGONEBottomProgressBarAndroidVisibility = viewModelBottomLoading.get();
                }
            }

            // 0x1a is 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAccountAvailable
                    viewModelIsAccountAvailable = viewModel.isAccountAvailable;
                }
                updateRegistration(1, viewModelIsAccountAvailable);


                // With no view model or a null observable the flag stays false, so the button
                // shows the btn_add_account string rather than btn_change_account.
                if (viewModelIsAccountAvailable != null) {
                    // read viewModel.isAccountAvailable.get()
                    viewModelIsAccountAvailableGet = viewModelIsAccountAvailable.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelIsAccountAvailableGet ? 0x40L : 0x20L;
                }
                // read viewModel.isAccountAvailable.get() ? @string/btn_change_account : @string/btn_add_account
                viewModelIsAccountAvailableBooleanTrueBtnAccountAndroidStringBtnChangeAccountBtnAccountAndroiTextViewBindingAdapterSetText = viewModelIsAccountAvailableGet
                        ? btnAccount.getResources().getString(R.string.btn_change_account)
                        : btnAccount.getResources().getString(R.string.btn_add_account);
            }


            // 0x1c is 0x10 | 0x8 | 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.emptyListMsgVisibility
                    viewModelEmptyListMsgVisibility1 = viewModel.emptyListMsgVisibility;
                }
                updateRegistration(2, viewModelEmptyListMsgVisibility1);


                if (viewModelEmptyListMsgVisibility1 != null) {
                    // read viewModel.emptyListMsgVisibility.get()
                    viewModelEmptyListMsgVisibility = viewModelEmptyListMsgVisibility1.get();
                }
            }
        }
        // The writes use the same masks as the reads, so a view is touched only when its own
        // inputs are dirty; with a null view model the progress bar gets 0 and becomes visible.
        if ((dirtyFlags & 0x19L) != 0) {

            this.bottomProgressBar.setVisibility(viewModelBottomLoadingViewVISIBLEViewGONEBottomProgressBarAndroidVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAccount, viewModelIsAccountAvailableBooleanTrueBtnAccountAndroidStringBtnChangeAccountBtnAccountAndroiTextViewBindingAdapterSetText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // As with the progress bar, the observable's int is used directly as the visibility
            // value.
            this.mboundView2.setVisibility(viewModelEmptyListMsgVisibility);
        }
    }
}
