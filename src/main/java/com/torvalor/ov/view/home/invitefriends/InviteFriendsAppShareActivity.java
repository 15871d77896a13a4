/*
 * Shows a share screen that loads one image URL into its banner and, when the share button is
 * tapped, turns the signed-in customer's referral code into a link and hands it to the system
 * share chooser. Both network results come back through the view model's
 * apiResponseMutableLiveData into onAPIResponseHandler, which tells them apart by request id: 1021
 * for the image and 1013 for the link. The progress dialog is shown on LOADING and dismissed on
 * SUCCESS or ERROR, so it relies on each request ending with one of those two. The image is
 * requested only if the network is available at creation, while the link request is sent on every
 * tap with no network check.
 */
package com.torvalor.ov.view.home.invitefriends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.progressbar.LoadingProgressBarDialog;
import com.bumptech.glide.Glide;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.DialogForShareAppBinding;
import com.torvalor.ov.viewmodel.home.invitefriends.InviteFriendsViewModel;

public class InviteFriendsAppShareActivity extends AppCompatActivity implements APIResponseHandler {

    private static final String TAG = InviteFriendsAppShareActivity.class.getSimpleName();
    InviteFriendsViewModel mViewModel;
    private AlertDialog mProgressDialog;
    DialogForShareAppBinding mDialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The up arrow enabled here is handled by onSupportNavigateUp, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mDialogBinding = DataBindingUtil.setContentView(this, R.layout.dialog_for_share_app);
        mViewModel = ViewModelProviders.of(this).get(InviteFriendsViewModel.class);
        mViewModel.init();
        mDialogBinding.setViewModel(mViewModel);
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this).setMessage(getString(R.string.please_wait)).build();
        // The observer is bound to this activity's lifecycle, so nothing is delivered before it is
        // started, and only the latest value is delivered then; a LOADING that is replaced before
        // onStart is never seen.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        if (Utility.isNetworkAvailable(this)){
            // The id 1021 passed here is the value the SUCCESS and ERROR branches match against
            // response.requestID to recognise the image result.
            mViewModel.doGetInviteFriendsAppShareAdvtData(1021);
        }

        // The referral code is read from the stored customer at the moment of the tap, not at
        // creation.
        mDialogBinding.btnShareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //generate referral link
                createReferralLink(AppInstance.getAppInstance().getAppCustomerInstance(InviteFriendsAppShareActivity.this).getReferralCode());
            }
        });

    }

    @Override
    public void onAPIResponseHandler(APIResponse response) {
        switch (response.status) {
            case LOADING:
                mProgressDialog.show();
                break;

            case SUCCESS:
                mProgressDialog.dismiss();
                switch (response.requestID) {

                    case 1021:
                        // For request 1021 the payload must be a String; any other type makes this
                        // cast throw.
                        String imageURL = (String) response.data;
                        // The same drawable serves as placeholder while loading and as the error
                        // image, and Glide.with(this) ties the load to this activity's lifecycle.
                        Glide.with(this)
                                .load(imageURL)
                                .error(R.drawable.ov_new_logo_bg)
                                .placeholder(R.drawable.ov_new_logo_bg)
                                .into(mDialogBinding.advtImageURL);
                        break;

                    case 1013:
                        //share referral link
                        Uri shortLink = (Uri) response.data;
                        // A null short link ends the request with nothing shared and no message.
                        if (shortLink != null) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                            sendIntent.setType("text/plain");
                            // createChooser makes the picker appear each time instead of reusing a
                            // default share target.
                            startActivity(Intent.createChooser(sendIntent, getString(R.string.text_share_link)));
                        }
                        break;

                }
                break;

            case ERROR:
                mProgressDialog.dismiss();
                // Only a failed image request shows a toast; a failed 1013 link request just
                // closes the progress dialog.
                switch (response.requestID) {

                    case 1021:
                        Utility.showToast(this, getString(R.string.oops_message));
                        break;

                }
                break;

        }
    }

    private void createReferralLink(String referralCode) {
        // Apart from the image address, the parameters are joined without URL encoding. The referral code and the string
        // resources must therefore contain no '&', '=' or '#', or the parsed query would change.
        String deepLink = "https://referral.example/?link="
                + getString(R.string.domain_url)
                + referralCode
                + "&"
                + "apn"
                + "="
                + "com.torvalor.ov"
                + "&st="
                + getString(R.string.text_my_referral_code) + referralCode
                +"&sd="+getString(R.string.msg_referal_link)
                +"&si="+Uri.encode("https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/ov_logo.png?alt=media&token=YOUR_STORAGE_TOKEN");
        // Uri.parse does not validate the string, so a malformed link is only noticed by the view
        // model's request, whose result returns under id 1013.
        Uri deepLinkURI = Uri.parse(deepLink);
        mViewModel.doGetReferralLink(deepLinkURI,1013);
    }


    /**
     * Returning true marks the up navigation as handled after the activity is finished.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
