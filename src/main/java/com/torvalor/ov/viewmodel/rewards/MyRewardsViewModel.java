/*
 * Serves a rewards screen: it loads account details, a paged reward history and the cost per
 * reward point, and it sends redeem requests. All of these go through one reward repository that
 * calls back into this object. Each result lands in apiResponseMutableLiveData as a success or
 * error carrying its request code, and the view tells calls apart by that code. Paging state lives
 * in the repository, which init creates once, so the same instance serves every history page.
 */
package com.torvalor.ov.viewmodel.rewards;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.reward.pojo.Account;
import com.torvalor.ov.model.reward.pojo.RewardTransaction;
import com.torvalor.ov.viewmodel.rewards.repository.RewardRepository;

public class MyRewardsViewModel extends ViewModel implements APIResponseListener {
    /**
     * Both visibility fields hold View constants and start at View.GONE.
     */
    public ObservableInt bottomLoading;
    public ObservableInt emptyListMsgVisibility;
    public ObservableBoolean isAccountAvailable;
    private RewardRepository rewardRepository;
    private Account account;
    public MutableLiveData<APIResponse> apiResponseMutableLiveData;

    public void init() {
        // A new, empty Account is in place until setAccount replaces it, so getAccount never
        // returns null after init.
        account = new Account();
        rewardRepository = new RewardRepository();
        apiResponseMutableLiveData = new MutableLiveData<>();

        isAccountAvailable = new ObservableBoolean(false);
        bottomLoading = new ObservableInt(View.GONE);
        emptyListMsgVisibility = new ObservableInt(View.GONE);
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void doGetAccountDetails(String userId, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        rewardRepository.doGetAccountDetailsIfAny(userId, this, requestCode);
    }

    /**
     * The first page publishes a loading state, while a later page only shows the bottom indicator
     * and leaves the LiveData untouched. Nothing here sets bottomLoading back to GONE, so code
     * observing the response has to hide it.
     */
    public void doGetRewardHistory(boolean isFirstPage, String userId, Integer requestCode) {
        if(isFirstPage) {
            apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        } else {
            bottomLoading.set(View.VISIBLE);
        }

        // The flag is passed on so the repository can decide where the next page starts; that
        // state stays inside the repository.
        rewardRepository.doGetRewardHistory(isFirstPage, userId, this, requestCode);
    }

    public void doGetCostPerRewardPoint(Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        rewardRepository.doGetCostPerRewardPoint(this, requestCode);
    }

    /**
     * costPerPoint is forwarded unchanged as a long, typically the value a doGetCostPerRewardPoint
     * result supplied.
     */
    public void doRequestForRedeem(String userId, RewardTransaction transaction, long costPerPoint, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.loading(requestCode));
        rewardRepository.doRequestForRedeem(userId, transaction, costPerPoint, this, requestCode);
    }

    @Override
    public void onSuccess(Object object, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.success(object, requestCode));
    }

    @Override
    public void onFailure(Throwable throwable, Integer requestCode) {
        apiResponseMutableLiveData.setValue(APIResponse.error(throwable, requestCode));
    }

    /**
     * The answer comes straight from the repository, so it is only meaningful after init and
     * reflects the history calls made so far.
     */
    public boolean hasMoreData() { return rewardRepository.hasMoreData();}
}
