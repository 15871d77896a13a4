/*
 * Drives the complaint detail screen through one full comment exchange on the Firestore data the
 * tests run against. A support comment is stored under the complaint before the screen opens, then
 * the customer types and sends a padded reply, then a second support comment is added while the
 * screen stays open. The thread adapter's item count (1, then 2, then 3) is the sync point at each
 * step, so each wait depends on the step before it having landed. The customer's stored comment is
 * read back last.
 */
package com.torvalor.ov.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestBookings;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.model.help.pojo.Comment;
import com.torvalor.ov.model.help.pojo.Complaint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;

/**
 * A complaint's comments: the live thread with the support team and the customer's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplaintDetailActivityTest {

    /**
     * Application context, shared by setUp, the sign-in call and the intent.
     */
    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Drops any customer cached by an earlier test, so this test starts from the customer its
        // own sign-in sets.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * Builds an unsaved comment dated minutesAgo before now. For 10 that is now minus 600000 ms;
     * the long literal keeps the product in long arithmetic.
     */
    private static Comment comment(String by, String text, long minutesAgo) {
        Comment comment = new Comment();
        comment.setCommentBy(by);
        comment.setSummary(text);
        comment.setTimestamp(new Timestamp(new Date(System.currentTimeMillis() - minutesAgo * 60000L)));
        return comment;
    }

    @Test
    public void theThreadIsLiveAndTheCustomersCommentIsSent() {
        TestBookings.signIn(mContext, "CUS-THREAD-1");
        Complaint complaint = new Complaint("OV-T1", "CUS-THREAD-1", "The driver was rude", "ONGOING", "Driver behaviour", "",
                "Customer", new Timestamp(new Date()), "CUS-THREAD-1-B0");
        // The thread is the comments subcollection of the complaint's document in
        // global_complaints, keyed by the same id "OV-T1" the complaint carries, so the screen and
        // this reference read the same data.
        CollectionReference comments = FirebaseFirestore.getInstance().collection("global_complaints").document("OV-T1").collection("comments");
        // Stored before the activity is built, so it must be the one item the screen loads first.
        comments.add(comment("Support", "We are looking into it", 10));

        // Opened from the complaint list of Help.
        Intent intent = new Intent(mContext, ComplaintDetailActivity.class).putExtra("KEY_COMPLAINT_DATA", complaint);
        ComplaintDetailActivity activity = Robolectric.buildActivity(ComplaintDetailActivity.class, intent).setup().get();
        RecyclerView thread = activity.findViewById(R.id.comments_recyclerview);
        // One item means the stored support comment has loaded. The complaint's own text is then
        // looked for anywhere in the window, not only in the thread.
        MainLooper.idleUntil(() -> thread.getAdapter() != null && thread.getAdapter().getItemCount() == 1);
        assertTrue(TestBookings.texts(thread.getRootView()).contains("The driver was rude"));

        ArrayList<View> found = new ArrayList<>();
        // The send button is found by its visible label, so a change to that label breaks this
        // lookup.
        activity.getWindow().getDecorView().findViewsWithText(found, "Send", View.FIND_VIEWS_WITH_TEXT);
        View send = found.get(0);
        // The comment field is next to the send button.
        ViewGroup bar = (ViewGroup) send.getParent();
        // Assumes the field is the sibling just before the button in the same parent. If the
        // layout is reordered, the cast hits another view and throws.
        EditText field = (EditText) bar.getChildAt(bar.indexOfChild(send) - 1);
        // The spaces at both ends let the final check show that the reply is trimmed before it is
        // stored.
        field.setText("  Please call me  ");
        send.performClick();
        // Both conditions must hold: two items show the reply joined the thread, and an empty
        // field shows the input was cleared after sending.
        MainLooper.idleUntil(() -> thread.getAdapter().getItemCount() == 2 && field.getText().length() == 0);

        // The support team answers; the open thread shows it.
        comments.add(comment("Support", "We will call you today", 0));
        // Reaching three items without reopening the screen shows the thread follows changes to
        // the collection rather than loading once.
        MainLooper.idleUntil(() -> thread.getAdapter().getItemCount() == 3);

        // Finds the reply by its author value, so the screen must store customer comments with
        // commentBy "Customer" for this query to match.
        Task<QuerySnapshot> sent = comments.whereEqualTo("commentBy", "Customer").get();
        MainLooper.idleUntil(sent::isComplete);
        // Matching the trimmed text proves the surrounding spaces were stripped.
        assertEquals("Please call me", sent.getResult().getDocuments().get(0).get("summary"));
    }
}
