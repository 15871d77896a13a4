/*
 * Lets the user change their email address in a bottom sheet. The ViewModel is scoped to this
 * fragment, and the fragment observes two of its LiveData streams: API responses and the entered
 * email. Each non-null email shows the progress bar and sends an update map under request id 1001,
 * holding the stored user id and the email. A successful reply with a true status writes the email
 * into the cached customer object, shows a toast and closes the sheet. An error hides the progress
 * bar and shows a generic message.
 */
package com.torvalor.ov.view.profile;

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
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityUpdateEmailAddressBinding;
import com.torvalor.ov.model.common.pojo.CommonResponse;
import com.torvalor.ov.viewmodel.profile.UpdateEmailAddressViewModel;

import java.util.HashMap;

public class BottomSheetUpdateEmailAddress extends BottomSheetDialogFragment implements APIResponseHandler {

    private static final String TAG = "BottomSheetUpdateEmailAddress";


    private UpdateEmailAddressViewModel mViewModel;
    private ActivityUpdateEmailAddressBinding mActivityUpdateEmailAddressBinding;

    /**
     * Holds the address that was sent, because the 1001 reply is only checked for its status and
     * the cached customer is updated from this field.
     */
    private String mEmail;
    public static BottomSheetUpdateEmailAddress newInstance() {
        return new BottomSheetUpdateEmailAddress();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivityUpdateEmailAddressBinding = DataBindingUtil.inflate(inflater, R.layout.activity_update_email_address, container, false);
        View view = mActivityUpdateEmailAddressBinding.getRoot();
        // setupBinding assigns mViewModel, so it has to run before the observers below are
        // attached.
        setupBinding();
        // Observers here use the fragment, not its view, as lifecycle owner, so they stay attached
        // until the fragment itself is destroyed.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        getEnteredEmailAddress();
        return view;
    }

    private void setupBinding() {
        mViewModel = ViewModelProviders.of(this).get(UpdateEmailAddressViewModel.class);
        mViewModel.init();
        mActivityUpdateEmailAddressBinding.setViewModel(mViewModel);
    }
    private void getEnteredEmailAddress() {
        mViewModel.getLiveEmailAddress().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null values are skipped; every other emission starts a new update request.
                if (s != null) {
                    mViewModel.progressBar.set(View.VISIBLE);
                    updateEmailVerification(s);
                }
            }
        });
    }
    private void updateEmailVerification(String value) {
        mEmail = value;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", getContext()));
        map.put("email", value);
        // 1001 comes back as APIResponse.requestID and is the only id the success branch acts on.
        mViewModel.doUpdateUserData(map, 1001);
    }
    @Override
    public void onAPIResponseHandler(APIResponse response) {
        switch (response.status) {
            // Nothing to do on LOADING, since the email observer already showed the progress bar.
            case LOADING:
                break;

            case SUCCESS:
                switch (response.requestID) {
                    case 1001:
                        CommonResponse data = (CommonResponse) response.data;
                        // The progress bar is hidden either way; the sheet is dismissed only when
                        // the reply status is true.
                        mViewModel.progressBar.set(View.GONE);
                        if (data.getCommon().getStatus()) {
                            AppInstance.getAppInstance().getAppCustomerInstance(getContext()).setEmail(mEmail);
                            Utility.showToast(getContext(),getString(R.string.msg_email_address_updated));
                            dismiss();
                        }
                        break;
                }
                break;
            case ERROR:
                mViewModel.progressBar.set(View.GONE);
                Utility.showToast(getContext(), getString(R.string.oops_message));
                break;
        }
    }
}
