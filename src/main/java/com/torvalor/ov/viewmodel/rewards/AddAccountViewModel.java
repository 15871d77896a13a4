/*
 * Holds an account being added or edited and submits it through the reward repository. Results
 * come back to this object as repository callbacks and are published through
 * apiResponseMutableLiveData as loading, then success or error, under the caller's request code.
 */
package com.torvalor.ov.viewmodel.rewards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.reward.pojo.Account;
import com.torvalor.ov.viewmodel.rewards.repository.RewardRepository;

public class AddAccountViewModel extends ViewModel implements APIResponseListener {

    public Account account;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;
    private RewardRepository rewardRepository;

    /**
     * A null argument gives a fresh Account, so bound views never read through null. A non-null
     * one is kept as the same object, so edits made through this.account change the caller's
     * instance.
     */
    public void init(Account account) {

        if (account == null) {
            this.account = new Account();

        } else {
            this.account = account;
        }

        rewardRepository = new RewardRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();
    }

    /**
     * The account argument is the one submitted, not the field, so the caller passes this.account
     * to send what the bound views edited.
     */
    public void doAddAccount(Account account, String userId, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        rewardRepository.doAddAccount(account, userId, this, requestCode);
    }

    @Override
    public void onSuccess(Object object, Integer requestCode) {
        // Success and error replace the earlier loading value under the same request code.
        apiResponseMutableLiveData.setValue(APIResponse.success(object, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }

}
