/*
 * Validates an email address typed into a bound field and, when it passes, publishes the trimmed
 * address through liveEmailAddress for the view to act on. The update request itself is started
 * separately through doUpdateUserData. Its loading, success and error states flow through
 * apiResponseMutableLiveData, tagged with the caller's request code. init must be called first,
 * since every field is created there.
 */
package com.torvalor.ov.viewmodel.profile;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.R;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.viewmodel.login.repository.LoginRepository;

import java.util.HashMap;

public class UpdateEmailAddressViewModel extends ViewModel implements APIResponseListener {

    private MutableLiveData<String> liveEmailAddress;
    public ObservableField<String> emailAddress;
    public ObservableInt progressBar;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private LoginRepository loginRepository;
    private static final String TAG = UpdatePhoneNumberViewModel.class.getSimpleName();

    public void init() {
        liveEmailAddress = new MutableLiveData<>();
        emailAddress = new ObservableField<>();
        progressBar = new ObservableInt(View.GONE);
        apiResponseMutableLiveData = new MutableLiveData<>();
        loginRepository = new LoginRepository();
    }

    public MutableLiveData<String> getLiveEmailAddress() {
        return liveEmailAddress;
    }

    /**
     * A failed check only shows a short toast and publishes nothing, so liveEmailAddress observers
     * fire only for input that passed both checks.
     */
    public void onButtonClick(View view) {

        String emailAdd = emailAddress.get();

        // The field is created with no value, so it reads null until the user or the binding
        // writes to it.
        if (emailAdd == null || emailAdd.isEmpty()) {
            Toast.makeText(view.getContext(), R.string.err_empty_email, Toast.LENGTH_SHORT).show();
            return;
        }

        // The check runs on the trimmed text, and the trimmed text is what gets published
        // below.
        if (!Utility.checkEmail(emailAdd.trim())) {
            Toast.makeText(view.getContext(), R.string.err_valid_email, Toast.LENGTH_SHORT).show();
            return;
        }

            liveEmailAddress.setValue(emailAdd.trim());
    }

    /**
     * Loading is set before the repository call, so observers see it ahead of the success or error
     * for the same request code.
     */
    public void doUpdateUserData(HashMap<String, Object> map, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        loginRepository.doUpdateUserdata(map, this, requestCode);
    }

    @Override
    public void onSuccess(Object object, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.success(object, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }

}
