/*
 * Edits either the first or the last name in a bottom sheet. newInstance passes the context, the
 * host EditProfileActivity, a success callback, a hint and both current names straight into
 * fields. The hint is given to the activity-scoped ViewModel and also decides which name a
 * submitted value replaces: a hint equal to the first-name hint string updates firstName, and any
 * other hint updates lastName. Each update goes out under request id 1001 with the stored user id.
 * A true reply status shows a toast, hands both names to the callback and closes the sheet, while
 * a true cancel click closes it directly.
 */
package com.torvalor.ov.view.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvalor.ov.R;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.DialogUpdateNameBinding;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.viewmodel.profile.UpdateNameDialogViewModel;

import java.util.HashMap;

public class BottomSheetUpdateName extends BottomSheetDialogFragment implements APIResponseHandler {

    private static final String TAG = "BottomSheetUpdateName";

    DialogUpdateNameBinding mDialogBinding;
    UpdateNameDialogViewModel mViewModel;
    /**
     * Owner of the shared ViewModel; it is null after the system recreates the sheet, which
     * onCreate checks.
     */
    EditProfileActivity mEditProfileActivity;
    /**
     * Start as the values from newInstance; only the edited one is replaced, so the callback gets
     * both names.
     */
    String mFirstName, mLastName;
    UpdateSuccessfull mUpdateSuccessfull;
    String mHint;
    /**
     * Used instead of getContext for strings, preferences and toasts.
     */
    Context mContext;


    /**
     * Fields are set directly on the instance rather than through an argument Bundle.
     */
    public static BottomSheetUpdateName newInstance(Context context,
                                                    EditProfileActivity editProfileActivity,
                                                    UpdateSuccessfull updateSuccessfull,
                                                    String hint, String firstName, String lastName) {

        BottomSheetUpdateName dialog = new BottomSheetUpdateName();
        dialog.mContext = context;
        dialog.mUpdateSuccessfull = updateSuccessfull;
        dialog.mEditProfileActivity = editProfileActivity;
        dialog.mHint = hint;
        dialog.mFirstName = firstName;
        dialog.mLastName = lastName;
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates has lost what newInstance set, so it is closed.
        if (mEditProfileActivity == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_update_name, container, false);
        initialize();
        return mDialogBinding.getRoot();
    }

    public void initialize() {
        // The ViewModel uses mEditProfileActivity as owner, not this fragment, so it is shared by
        // every sheet shown from that activity. The observers below are bound to this sheet's
        // view lifecycle and are removed when its view is destroyed.
        mViewModel = ViewModelProviders.of(mEditProfileActivity).get(UpdateNameDialogViewModel.class);
        // Because the ViewModel instance is shared, init runs on it again with this sheet's hint
        // each time a sheet view is created.
        mViewModel.init(this.mHint);
        mDialogBinding.setViewModel(mViewModel);
        mViewModel.apiResponseMutableLiveData.observe(getViewLifecycleOwner(), new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        getTxtValue();
        onCacelButtonClick();
    }

    private void onCacelButtonClick() {
        mViewModel.getCancelButtonClick().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean click) {
                // Only a true value closes the sheet.
                if (click) {
                    dismiss();
                }
            }
        });
    }

    private void getTxtValue() {
        mViewModel.getLiveTxtValue().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    mViewModel.progressBar.set(View.VISIBLE);
                    // Example: opened with the first-name hint, entering a value calls
                    // updateFirstName; with the last-name hint, or any other text, updateLastName
                    // is called.
                    if (mHint.equals(mContext.getString(R.string.hint_first_name))) {

                        updateFirstName(s);
                    } else {
                        updateLastName(s);
                    }
                }
            }
        });
    }

    private void updateFirstName(String value) {
        // Stored before the request so the success callback reports the new first name alongside
        // the unchanged last name.
        mFirstName = value;
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("id", AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mContext));
        mapParam.put("firstName", value);
        mViewModel.doUpdateUserData(mapParam, 1001);
    }

    private void updateLastName(String value) {
        mLastName = value;
        HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("id", AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", mContext));
        mapParam.put("lastName", value);
        mViewModel.doUpdateUserData(mapParam, 1001);
    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        switch (response.status) {
            case LOADING:
                // Progress is shown on LOADING as well as in the text observer.
                mViewModel.progressBar.set(View.VISIBLE);
                break;

            case SUCCESS:
                // The bar is hidden before the status check, so a false status leaves the sheet
                // open without any message.
                mViewModel.progressBar.set(View.GONE);
                switch (response.requestID) {
                    case 1001:
                        CommonResponse data = (CommonResponse) response.data;
                        if (data.getCommon().getStatus()) {
                            Utility.showToast(mContext, mContext.getString(R.string.msg_data_updated));
                            // Example: opened with first and last names F and L, a first-name edit
                            // to N reports (N, L).
                            mUpdateSuccessfull.OnNameUpdateSuccessFull(mFirstName, mLastName);
                            dismiss();
                        }
                        break;
                }
                break;

            case ERROR:
                mViewModel.progressBar.set(View.GONE);
                Utility.showToast(mContext, mContext.getString(R.string.oops_message));
                break;
        }
    }

    /**
     * Implemented by the caller to receive both names after a confirmed update.
     */
    public interface UpdateSuccessfull {
        void OnNameUpdateSuccessFull(String firstName, String lastName);
    }
}
