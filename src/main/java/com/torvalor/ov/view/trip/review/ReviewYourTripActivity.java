/*
 * Shows the fare, pickup and drop of the current booking after a trip and collects the customer's
 * star rating and comment for the booked driver. Tapping rate now adds the star to the driver's
 * per-star counts, recomputes the driver's overall average, stores rating and feedback on the
 * booking and asks the view model to save it. A successful save (request 1004) opens the
 * dashboard. For one trip status it also fetches a scratch-card reward (request 1011) and shows it
 * in a dialog, where scratching sends an update request (1002). Every view model result comes back
 * through onAPIResponseHandler, and back, up and the finishing paths all go through
 * callMainActivity.
 */
package com.torvalor.ov.view.trip.review;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.anupkumarpanwar.scratchview.ScratchView;
import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityReviewYourTripBinding;
import com.torvalor.ov.model.booking.pojo.booking_data.booking_initiate.Booking;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.model.reward.pojo.ScratchCardListResponse;
import com.torvalor.ov.view.home.DashboardActivity;
import com.torvalor.ov.viewmodel.home.HomeViewModel;

import java.util.Date;

public class ReviewYourTripActivity extends AppCompatActivity implements APIResponseHandler {
    private final static String TAG = ReviewYourTripActivity.class.getSimpleName();
    private ActivityReviewYourTripBinding mActivityReviewYourTripBinding;
    private HomeViewModel mViewModel;
    private AlertDialog mProgressDialog;
    private ScratchView scratchView;
    private String couponId;
    /**
     * Set once the coupon update has been requested, so scratching further does not send it again.
     */
    private boolean isRevealed = false;
    private Booking mBooking;
    /**
     * Time of the last accepted rate-now tap, from SystemClock.elapsedRealtime, which ignores
     * wall-clock changes.
     */
    private long mLastClickTime = 0;
    /**
     * Star key this screen has already added to the driver's counts, or null; a second submit
     * takes that count back before adding the new one.
     */
    private String mCountedRatingKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before setupBinding, which dereferences the booking throughout; a null
        // current booking would throw there.
        mBooking = AppInstance.getAppInstance().getUserCurrentBookingData();
        setupBinding();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Every view model result, including loading and error states, reaches
        // onAPIResponseHandler while this activity is at least started.
        mViewModel.apiResponseMutableLiveData.observe(this, this::onAPIResponseHandler);
        mActivityReviewYourTripBinding.btnRateNow.setOnClickListener(this::onRateNowButtonClick);
    }

    private void setupBinding() {
        mActivityReviewYourTripBinding = DataBindingUtil.setContentView(this, R.layout.activity_review_your_trip);
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.init();
        mActivityReviewYourTripBinding.setViewModel(mViewModel);
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();
        mActivityReviewYourTripBinding.totalFare.setText(getString(R.string.Rs) + mBooking.getFairCalculation().getFareCostWithGst());
        mActivityReviewYourTripBinding.pickUp.setText(mBooking.getTripBasicInfo().getPickUpAddress());
        mActivityReviewYourTripBinding.drop.setText(mBooking.getTripBasicInfo().getDropAddress());
        int bookingType = mBooking.getTripBasicInfo().getBookingType();
        // The bill and distance section is made visible only for booking types 200, 201 and 300;
        // otherwise it keeps the layout's visibility.
        if(bookingType== 200 || bookingType== 201
        || bookingType==300){
            mActivityReviewYourTripBinding.billAndDistanceLayout.setVisibility(View.VISIBLE);
        }
        // The scratch coupon is requested only when trip status equals 8; its reply arrives as
        // request 1011.
        if(mBooking.getTripStatusInfo().getTripStatus()==8)
        mViewModel.getScratchCoupon(mBooking.getCustomerId(),mBooking.getId(),1011);
    }

    public void onRateNowButtonClick(View view) {
        // Taps less than 1000 ms after the last accepted one are dropped without updating the
        // timestamp, e.g. a tap at 5400 ms after one at 5000 ms.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // A comment without stars is refused with a toast; no stars and no comment falls to the
        // else branch, which leaves without saving.
        if (mActivityReviewYourTripBinding.ratingbar.getRating() == 0 &&
                !mActivityReviewYourTripBinding.inputWriteYourComment.getText().toString().isEmpty()) {
            Utility.showToast(this, getString(R.string.msg_please_give_rating));
        } else if (mActivityReviewYourTripBinding.ratingbar.getRating() != 0) {
            Rating customereRatingDetails = mBooking.getBookedDriverData().getRatingDetails();
            Integer value;
            // The float rating is truncated to a whole star, e.g. 4.5 becomes "4"; 0.5 becomes "0"
            // and hits the default case, so no count changes.
            String ratingKey = String.valueOf((int) mActivityReviewYourTripBinding.ratingbar.getRating());
            // Undoes this screen's earlier increment, e.g. after a failed save and a second tap,
            // so the counts hold at most one vote from this screen.
            if (mCountedRatingKey != null) {
                customereRatingDetails.getRatingRecordMap().put(mCountedRatingKey, customereRatingDetails.filterRatingRecordMap(mCountedRatingKey) - 1);
                mCountedRatingKey = null;
            }
            switch (ratingKey) {
                case "1":
                    value = customereRatingDetails.filterRatingRecordMap("1") + 1;
                    customereRatingDetails.getRatingRecordMap().put("1", value);
                    break;
                case "2":
                    value = customereRatingDetails.filterRatingRecordMap("2") + 1;
                    customereRatingDetails.getRatingRecordMap().put("2", value);
                    break;
                case "3":
                    value = customereRatingDetails.filterRatingRecordMap("3") + 1;
                    customereRatingDetails.getRatingRecordMap().put("3", value);
                    break;
                case "4":
                    value = customereRatingDetails.filterRatingRecordMap("4") + 1;
                    customereRatingDetails.getRatingRecordMap().put("4", value);
                    break;
                case "5":
                    value = customereRatingDetails.filterRatingRecordMap("5") + 1;
                    customereRatingDetails.getRatingRecordMap().put("5", value);
                    break;
                default:
                    ratingKey = null;
                    break;
            }
            // Remembers the bucket just incremented, or null when none was.
            mCountedRatingKey = ratingKey;
            long total = customereRatingDetails.filterRatingRecordMap("1") +
                    customereRatingDetails.filterRatingRecordMap("2") +
                    customereRatingDetails.filterRatingRecordMap("3") +
                    customereRatingDetails.filterRatingRecordMap("4") +
                    customereRatingDetails.filterRatingRecordMap("5");
            // With no votes the overall rating is set to 0 instead of dividing by zero.
            if(total==0){
                customereRatingDetails.setOverAllRating(0);
            }else{
                // Weighted mean of the stars: counts 0, 1, 0, 2, 1 for stars 1 to 5 give (2 + 8 +
                // 5) / 4 = 3.75; the float cast keeps the fraction.
                float institutionRating = (customereRatingDetails.filterRatingRecordMap("1") +
                                customereRatingDetails.filterRatingRecordMap("2") * 2 +
                                customereRatingDetails.filterRatingRecordMap("3") * 3 +
                                customereRatingDetails.filterRatingRecordMap("4") * 4 +
                                customereRatingDetails.filterRatingRecordMap("5") * 5) /
                        (float) total;
                customereRatingDetails.setOverAllRating(institutionRating);
            }
            // The raw float is stored, not the truncated key, so a half star stays a half star.
            mBooking.getTripFeedbackAndRatingInfo().setCustomerGivenRating(mActivityReviewYourTripBinding.ratingbar.getRating());
            mBooking.getTripFeedbackAndRatingInfo().setCustomerGivenFeedback(mActivityReviewYourTripBinding.inputWriteYourComment.getText().toString());
            // The whole booking, carrying the updated driver rating, is sent; success under 1004
            // opens the dashboard.
            mViewModel.doStoreCustomerRatingAndFeedback(mBooking, 1004);
        } else {
            callMainActivity();
        }
    }

    private void callMainActivity() {
        Intent intent = new Intent(this,DashboardActivity.class);
        // Clears the in-memory booking and its stored id so later screens do not pick up this
        // finished trip.
        AppInstance.getAppInstance().setUserCurrentBookingData(null);
        AppPreferencesManager.removeSharedPrefKey(ReviewYourTripActivity.this,"CAB_BOOKING_ID");
        // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, so back
        // from the dashboard cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        callMainActivity();
        return true;
    }
    /**
     * Back takes the same exit as up, so leaving this screen always clears the current booking.
     */
    @Override
    public void onBackPressed() {
        callMainActivity();
    }
    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                // LOADING shows the progress dialog; SUCCESS and ERROR both dismiss it.
                mProgressDialog.show();
                break;
            case SUCCESS: {
                mProgressDialog.dismiss();
                // Request IDs with no case here, such as 1002 from the scratch update, only
                // dismiss the progress dialog.
                switch (apiResponse.requestID) {
                    case 1004:
                        callMainActivity();
                        break;
                    case 1011:
                        // A Common payload shows nothing; any other payload is cast to
                        // ScratchCardListResponse and shown as a card.
                        if(apiResponse.data instanceof Common){
                            Common common = (Common) apiResponse.data;
                        }else{
                            dialog((ScratchCardListResponse) apiResponse.data);
                        }
                }
                break;
            }
            case ERROR:
                mProgressDialog.dismiss();
                // Errors only dismiss the dialog, leaving the screen as it was so rate now can be
                // tapped again.
                break;
        }
    }

    public void dialog(ScratchCardListResponse scratchCardListResponse) {
        int amount = scratchCardListResponse.getData().getReceivedScratchCard().getRewardPoint();
        long date = scratchCardListResponse.getData().getReceivedScratchCard().getCreationDate();
        // Kept in a field because the reveal listener reads it later to update this coupon.
        couponId = scratchCardListResponse.getData().getReceivedScratchCard().getId();
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_reward_coupon_detail);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;
        TextView rewardAmount = (TextView) dialog.findViewById(R.id.rewardAmount);
        TextView receivedDate = (TextView) dialog.findViewById(R.id.received_date);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel_dialog);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) dialog.findViewById(R.id.sprinkle_animation);
        // Stored in a field before onScratchCardReveled runs, since that method attaches its
        // listener through this field.
        scratchView = (ScratchView) dialog.findViewById(R.id.scratch_view);
        rewardAmount.setText(getString(R.string.txt_earn_reward) + amount);
        // creationDate is multiplied by 1000 because Date takes milliseconds, so the value is
        // treated as seconds; e.g. 1000 becomes 1000000 ms.
        receivedDate.setText(getString(R.string.txt_received_on) + Utility.convertDateToString(new Date(date * 1000), "dd MMM yyyy"));
        lottieAnimationView.setAnimation(R.raw.sprinkle_animation);
        // The scratch cover and sprinkle animation are shown only for a card not yet scratched.
        if (!((Boolean)scratchCardListResponse.getData().getReceivedScratchCard().isScratched())) {
            scratchView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Must run after scratchView is assigned above and before the dialog is shown.
        onScratchCardReveled();
        dialog.show();
    }

    private void onScratchCardReveled() {
        scratchView.setRevealListener(new ScratchView.IRevealListener() {
            @Override
            public void onRevealed(ScratchView scratchView) {
            }

            @Override
            public void onRevealPercentChangedListener(ScratchView scratchView, float v) {
                // Past 0.3 (30%) uncovered, the rest is cleared; this callback can fire many
                // times, so isRevealed limits the update request to one.
                if (v > 0.3) {
                    scratchView.clear();
                    if (!isRevealed) {
                        mViewModel.updateScratchCoupon(couponId, 1002);
                        isRevealed = true;
                    }
                }
            }
        });
    }
}
