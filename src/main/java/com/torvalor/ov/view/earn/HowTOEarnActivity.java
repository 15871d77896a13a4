/*
 * Lists how-to-earn videos and opens the one the user taps. The view model fetches a URL list
 * under request id 1001 and publishes APIResponse values on LiveData; this activity observes them
 * and handles each one in onAPIResponseHandler. A loading response shows a progress dialog. A
 * success response shows either a message in place of the list or the videos themselves, and an
 * error shows a toast.
 */
package com.torvalor.ov.view.earn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ov.R;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityHowTOEarnBinding;
import com.torvalor.ov.model.youtube.pojo.YoutubeUrl;
import com.torvalor.ov.view.adapter.YoutubeVideoRecyclerAdapter;
import com.torvalor.ov.viewmodel.howtoearnyoutubevideo.HowToEarnViewModel;

import java.util.ArrayList;

public class HowTOEarnActivity extends AppCompatActivity implements APIResponseHandler, YoutubeVideoRecyclerAdapter.OnItemClickedListener {
    // Logger TAG
    private static final String TAG = HowTOEarnActivity.class.getSimpleName();
    private ActivityHowTOEarnBinding mActivityHowToEarnBinding;
    private HowToEarnViewModel mViewModel;
    private RecyclerView mVideoRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private YoutubeVideoRecyclerAdapter mRecyclerAdapter;
    private ArrayList<YoutubeUrl> mYoutubeUrlList;
    private AlertDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the Up arrow, which onSupportNavigateUp handles by closing the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivityHowToEarnBinding = DataBindingUtil.setContentView(this, R.layout.activity_how_t_o_earn);
        initialize();
    }

    private void initialize() {
        mViewModel = ViewModelProviders.of(this).get(HowToEarnViewModel.class);
        mViewModel.init();
        mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();
        mVideoRecyclerView = mActivityHowToEarnBinding.videoRecycler;
        // The observer is bound to this activity's lifecycle, so responses are handled only while
        // it is started, and the latest value is delivered once it starts.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });

        // With no network nothing is requested, so no dialog or message appears and the list stays
        // empty.
        if (Utility.isNetworkAvailable(this)) {
            // The id comes back as apiResponse.requestID and selects the branch in
            // onAPIResponseHandler.
            mViewModel.fetchUrlList(1001);
        }
        mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // The adapter is built while mYoutubeUrlList is still null. Responses reach the handler
        // only after onCreate returns, and by then the adapter exists to receive updateList.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mVideoRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Declares that content changes do not resize the RecyclerView, which lets it skip
        // re-measuring itself on updates.
        mVideoRecyclerView.setHasFixedSize(true);
        mRecyclerAdapter = new YoutubeVideoRecyclerAdapter(HowTOEarnActivity.this, mYoutubeUrlList, this);
        mVideoRecyclerView.setAdapter(mRecyclerAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onAPIResponseHandler(APIResponse apiResponse) {
        switch (apiResponse.status) {
            case LOADING:
                mProgressDialog.show();
                break;
            case SUCCESS:
                mProgressDialog.dismiss();
                switch (apiResponse.requestID) {
                    case 1001:
                        // A String payload is a message that replaces the list. The early return
                        // leaves the adapter's current items unchanged.
                        if (apiResponse.data instanceof String) {
                            mActivityHowToEarnBinding.noDataFoundMsg.setVisibility(View.VISIBLE);
                            mActivityHowToEarnBinding.noDataFoundMsg.setText((String) apiResponse.data);
                            return;
                        }
                        // Any other payload for this request is treated as the video list.
                        mYoutubeUrlList = (ArrayList<YoutubeUrl>) apiResponse.data;
                        mActivityHowToEarnBinding.noDataFoundMsg.setVisibility(View.GONE);
                        mRecyclerAdapter.updateList(mYoutubeUrlList);
                        mRecyclerAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            case ERROR:
                mProgressDialog.dismiss();
                Toast.makeText(this, R.string.err_firestore_call_failure, Toast.LENGTH_SHORT).show();
                break;
        }

    }

    @Override
    public void onClicked(String videoUrl) {
        // Both intents use the same extracted video id. startActivity throws
        // ActivityNotFoundException when nothing handles the vnd.youtube scheme, and the web URL
        // is then opened instead.
        Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + Utility.getVideoId(videoUrl)));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + Utility.getVideoId(videoUrl)));
        try {
            startActivity(videoIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }
}
