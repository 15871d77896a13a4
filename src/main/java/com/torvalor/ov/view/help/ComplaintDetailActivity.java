/*
 * Shows one complaint, passed as a Parcelable extra under "KEY_COMPLAINT_DATA", together with its
 * comment thread, and lets the customer post new comments. initialize copies the title and summary
 * into the view model's observable fields, then requests the comments for the complaint's id
 * (request 1033); the response builds a list of Comment objects that carry their document ids.
 * Sending posts a comment (request 1034) and clears the input when it succeeds. Leaving through
 * the up button unregisters the view model's document listener before finishing.
 */
package com.torvalor.ov.view.help;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ov.R;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityComplaintDetailBinding;
import com.torvalor.ov.model.help.pojo.Comment;
import com.torvalor.ov.model.help.pojo.Complaint;
import com.torvalor.ov.view.adapter.CommentRecyclerAdapter;
import com.torvalor.ov.viewmodel.help.ComplaintDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDetailActivity extends AppCompatActivity implements APIResponseHandler {
    private static final String TAG = "HelpActivity";
    private ActivityComplaintDetailBinding mActivityComplaintDetailBinding;
    private ComplaintDetailsViewModel mViewModel;
    private RecyclerView mCommentRecycler;
    private CommentRecyclerAdapter mComplaintsRecycleAdapter;
    /**
     * initialize and the send path read it without a null check, so starting this screen needs the
     * extra.
     */
    private Complaint mComplaint;
    private AlertDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent() != null) {
            mComplaint = getIntent().getParcelableExtra("KEY_COMPLAINT_DATA");
        }
        initialize();
    }

    private void initialize() {
        mActivityComplaintDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_complaint_detail);
        mViewModel = ViewModelProviders.of(this).get(ComplaintDetailsViewModel.class);
        mViewModel.init();
        mActivityComplaintDetailBinding.setViewModel(mViewModel);

        // Title and summary are copied once; later changes to the complaint do not reach these
        // fields.
        mViewModel.complaintTitle.set(mComplaint.getTitle());
        mViewModel.complaintDescription.set(mComplaint.getSummary());

        // Each status update of every request goes to onAPIResponseHandler.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>() {
            @Override
            public void onChanged(APIResponse apiResponse) {
                onAPIResponseHandler(apiResponse);
            }
        });
        mProgressDialog = new LoadingProgressBarDialog.Builder()
                .setContext(this)
                .setMessage(getString(R.string.please_wait))
                .build();
        mCommentRecycler = mActivityComplaintDetailBinding.commentsRecyclerview;
        // The comments are fetched by the complaint's id; with no network, nothing is requested
        // and the list stays blank.
        if (Utility.isNetworkAvailable(this)) {
            mViewModel.doGetComments(mComplaint.getId(), 1033);
        }
    }

    public void onSendButtonClick(View view) {
        // Requires non-blank text and network; the text is trimmed before sending, e.g. "  hi " is
        // stored as "hi".
        if (mViewModel.inputComment.get() != null && !mViewModel.inputComment.get().trim().isEmpty() && Utility.isNetworkAvailable(this)) {
            Comment comment = new Comment();
            // Comments sent from this screen are always attributed to "Customer" and stamped with
            // the device's current time.
            comment.setCommentBy("Customer");
            comment.setSummary(mViewModel.inputComment.get().trim());
            comment.setTimestamp(Timestamp.now());
            mViewModel.doAddComment(mComplaint.getId(), comment, 1034);
        }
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
                    case 1033:
                        // All comments of the particular complaint.
                        QuerySnapshot querySnapshot = (QuerySnapshot) apiResponse.data;
                        if (querySnapshot != null && !querySnapshot.isEmpty()) {
                            List<Comment> complaintsComments = new ArrayList<>();
                            for (int i = 0; i < querySnapshot.size(); i++) {
                                Comment comment = querySnapshot.getDocuments().get(i).toObject(Comment.class);
                                // The document id is copied onto each comment, so each comment
                                // keeps its id in the list.
                                comment.setId(querySnapshot.getDocuments().get(i).getId());
                                complaintsComments.add(comment);
                            }
                            // The cast holds because the list was created as an ArrayList above.
                            setUpAdapter((ArrayList<Comment>) complaintsComments);
                        }
                        break;
                    case 1034:
                        // Only the input is cleared here; this case does not change the comment
                        // list.
                        mViewModel.inputComment.set("");
                        break;
                }
                break;
            case ERROR:
                // Errors only close the dialog; the typed comment is kept.
                mProgressDialog.dismiss();
                break;
        }
    }

    private void setUpAdapter(ArrayList<Comment> comments) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mCommentRecycler.setLayoutManager(mLinearLayoutManager);
        mCommentRecycler.setHasFixedSize(true);
        // Called only with a non-empty list, so the target is the last index; e.g. 5 comments
        // scroll to position 4.
        mCommentRecycler.smoothScrollToPosition(comments.size() - 1);
        // A new adapter is built on each load rather than updating the existing one.
        mComplaintsRecycleAdapter = new CommentRecyclerAdapter(mViewModel, this, comments);
        mCommentRecycler.setAdapter(mComplaintsRecycleAdapter);
    }

    /**
     * Activity back button click
     */
    @Override
    public boolean onSupportNavigateUp() {
        // The view model's listener is removed before the screen closes.
        mViewModel.unRegisterCurrentComplaintsDocListener();
        finish();
        return true;
    }
}
