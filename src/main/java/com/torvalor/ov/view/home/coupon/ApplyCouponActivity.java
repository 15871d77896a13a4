/*
 * Lists the coupons available for a city and returns the one the user picks to the launching
 * screen as an activity result. initialize reads a result code and city ID from the launching
 * intent and wires a view model whose LiveData statuses flow into onAPIResponseHandler. It then
 * requests coupons tagged with request ID 1001. A successful response stores the list and builds
 * the RecyclerView. The user either taps a coupon in the adapter or types a promo code and presses
 * the apply action, and both routes end in onCouponClickListener, which sets the result intent and
 * finishes.
 */
package com.torvalor.ov.view.home.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ov.R;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityApplyCouponBinding;
import com.torvalor.ov.model.booking.pojo.coupon.Coupon;
import com.torvalor.ov.view.adapter.CouponRecyclerAdapter;
import com.torvalor.ov.viewmodel.home.coupon.ApplyCouponViewModel;

import java.util.ArrayList;
import java.util.Date;

public class ApplyCouponActivity extends AppCompatActivity implements APIResponseHandler, CouponRecyclerAdapter.OnCouponClickListener {
    private static final String TAG = "ApplyCouponActivity";
    private ActivityApplyCouponBinding mActivityApplyCouponBinding;
    private AlertDialog mProgressDialog;
    private ApplyCouponViewModel mViewModel;
    private RecyclerView mRecyclerView;
    /**
     * Filled only by a successful 1001 response and null until then, so the apply action treats a
     * missing list as empty.
     */
    private ArrayList<Coupon> mCouponList;
    private CouponRecyclerAdapter mRecyclerAdapter;

    private String currentFireBaseCityID;
    /**
     * Sent back as the result code in onCouponClickListener; it defaults to 101 when the intent
     * lacks the extra.
     */
    private int mActivityReqCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow; pressing it reaches onSupportNavigateUp, which finishes without
        // setting a result.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initialize();
    }

    private void initialize() {
        Intent intent = getIntent();
        if (intent != null) {
            // The same key later names the coupon extra in the result intent, but here it carries
            // an int.
            mActivityReqCode = intent.getIntExtra("KEY_COUPON_DATA", 101);
            currentFireBaseCityID = intent.getStringExtra("cityId");
        }

        LoadingProgressBarDialog.Builder progressDialogBuilder = new LoadingProgressBarDialog.Builder();
        progressDialogBuilder.setContext(this).setMessage(getString(R.string.please_wait));
        mProgressDialog = progressDialogBuilder.build();
        // Must run before setViewModel and before couponList is read from the binding, since both
        // need the inflated binding.
        mActivityApplyCouponBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_coupon);
        mViewModel = ViewModelProviders.of(this).get(ApplyCouponViewModel.class);
        mViewModel.init();
        mActivityApplyCouponBinding.setViewModel(mViewModel);
        // Routes each status the view model posts to onAPIResponseHandler, bound to this
        // activity's lifecycle.
        mViewModel.apiResponseMutableLiveData.observe(this, this::onAPIResponseHandler);
        mRecyclerView = mActivityApplyCouponBinding.couponList;

        // Without a network no request is made, the list stays null, and any code typed into the
        // apply action is reported as invalid.
        if (Utility.isNetworkAvailable(this)) {
            mViewModel.doGetAvailableCoupons(currentFireBaseCityID, 1001);
        } else {
            Toast.makeText(this, R.string.err_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts bookings in app_Bookings whose couponId equals this coupon's id and shows success
     * while the count is at most the limit: limit 5 with 5 bookings passes, and 6 bookings fails.
     * Only a success listener is attached, so a failed query shows no message.
     */
    private void checkCouponLimit(Coupon coupon) {
        FirebaseFirestore fireStoreGetBookingsRef = FirebaseFirestore.getInstance();
        fireStoreGetBookingsRef.collection("app_Bookings")
                .whereEqualTo("couponId", coupon.getId())
                .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot myAllBookings) {
                if (myAllBookings != null) {
                    int myAllBookingsSize = myAllBookings.size();
                    if (coupon.getLimit() >= myAllBookingsSize) {
                        Toast.makeText(ApplyCouponActivity.this, R.string.msg_promocode_applied_successfully, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ApplyCouponActivity.this, ApplyCouponActivity.this.getString(R.string.label_Coupon) + " " + coupon.getPromoCode() + " " + ApplyCouponActivity.this.getString(R.string.err_usage_limit_exceeded), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_apply_coupon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_apply) {
            if (mViewModel.promoCode.get() != null && !mViewModel.promoCode.get().isEmpty()) {
                boolean matched = false;
                // A null list is swapped for an empty one, so the loop runs zero times and the
                // code falls through to the invalid message.
                for (Coupon coupon : mCouponList != null ? mCouponList : new ArrayList<Coupon>()) {
                    // The typed code is trimmed but compared case-sensitively: " SAVE10 " matches
                    // SAVE10, while save10 does not.
                    if (coupon.getPromoCode().equals(mViewModel.promoCode.get().trim())) {
                        matched = true;
                        Date currentDate = new Date();
                        Timestamp currentTimestamp = new Timestamp(currentDate);
                        // A coupon stays valid up to and including its toDate, because compareTo
                        // returns zero or less while now is not after it.
                        if (currentTimestamp.compareTo(coupon.getToDate()) <= 0) {
                            onCouponClickListener(coupon);
                        } else {
                            Toast.makeText(this, R.string.err_expire_promocode, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // matched is set on any code match, expired or not, so an expired code shows only
                // the expiry message.
                if (!matched)
                    Toast.makeText(this, R.string.err_invalid_promocode, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, R.string.err_empty_promocode, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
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
                    case 1001:
                        // Unchecked cast: for request 1001 the view model must post an ArrayList
                        // of Coupon.
                        this.mCouponList = (ArrayList<Coupon>) response.data;
                        if (mCouponList != null && mCouponList.size() > 0) {
                            setupRecyclerView();
                        } else {
                            // A null or empty list shows the no-coupon view and leaves the
                            // RecyclerView without an adapter.
                            mActivityApplyCouponBinding.noCouponFound.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                Toast.makeText(this, R.string.oops_message, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setHasFixedSize(true);
        // Passing this as the listener lets a tap in the list call onCouponClickListener directly.
        mRecyclerAdapter = new CouponRecyclerAdapter(this, mCouponList, mViewModel, this);
        mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    @Override
    public void onCouponClickListener(Coupon coupon) {
        // The chosen coupon travels as an extra, which putExtra only accepts because Coupon is
        // Parcelable or Serializable.
        Intent in = new Intent("KEY_COUPON_EVENT");
        in.putExtra("KEY_COUPON_DATA", coupon);
        setResult(mActivityReqCode, in);
        finish();
    }
}
