/*
 * Backs a dialog for editing one text value whose label comes from the hint given to init. The
 * update button publishes the entered text through liveTxtValue unless that text is null or empty.
 * The cancel button posts true to cancelButtonClick. doUpdateUserData runs the repository update,
 * with loading, success and error states reported through apiResponseMutableLiveData under the
 * caller's request code. Every field exists only after init.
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
import com.torvalor.ov.viewmodel.login.repository.LoginRepository;

import java.util.HashMap;

public class UpdateNameDialogViewModel extends ViewModel implements APIResponseListener {

    private MutableLiveData<String> liveTxtValue;
    private MutableLiveData<Boolean> cancelButtonClick;
    public ObservableField<String> hint;
    public ObservableField<String> txtValue;
    public ObservableInt progressBar;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private LoginRepository loginRepository;

    /**
     * The hint is fixed here and reused in the empty-field message, so one class can serve several
     * fields, each with its own label.
     */
    public void init(String hint) {
        this.hint = new ObservableField<>(hint);
        txtValue = new ObservableField<>();
        progressBar = new ObservableInt(View.GONE);
        liveTxtValue = new MutableLiveData<>();
        cancelButtonClick = new MutableLiveData<>();
        apiResponseMutableLiveData = new MutableLiveData<>();
        loginRepository = new LoginRepository();
    }

    public MutableLiveData<String> getLiveTxtValue() {
        return liveTxtValue;
    }

    public MutableLiveData<Boolean> getCancelButtonClick() {
        return cancelButtonClick;
    }

    public void onUpdateButtonClick(View view) {

        if (txtValue.get() == null || txtValue.get().isEmpty()) {
            // The message is the empty-field string, a space, then the hint; with the hint "First
            // name" the toast ends in " First name".
            Toast.makeText(view.getContext(), view.getContext().getString(R.string.err_empty_field) + " " + hint.get(), Toast.LENGTH_SHORT).show();
            return;
        }

        // The text is not trimmed, so a value made only of spaces passes the check above and is
        // published unchanged.
        liveTxtValue.setValue(txtValue.get());
    }

    /**
     * Only true is ever posted here, so observers treat any delivered value as a cancel.
     */
    public void onCancelButtonClick() {
        cancelButtonClick.setValue(true);
    }

    /**
     * Loading is published first, then the repository reports back through onSuccess or onFailure
     * on this object.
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
