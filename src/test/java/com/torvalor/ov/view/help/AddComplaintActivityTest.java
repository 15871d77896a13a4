/*
 * Tests the complaint screen against a booking seeded through TestBookings and against Firestore's
 * global_complaints collection. open signs in, stores a booking with id "<customer>-B0" as the
 * current booking, and moves the clock on around the screen's creation. The tests fill the topic
 * through the BottomSheetIssueList fragment and the description field found by its place in the
 * form, then submit and query complaints by booking id. One test checks the saved fields; the
 * other checks that a complaint without a topic is refused and nothing is saved.
 */
package com.torvalor.ov.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestBookings;
import com.torvalor.ov.common.constant.AppInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Raising a complaint about a booking: a topic from the issue sheet, a description, and the
 * complaint saved under the backend's complaint number.
 */
@RunWith(RobolectricTestRunner.class)
public class AddComplaintActivityTest {

    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * Opens the screen for a booking of the customer, as Help does.
     */
    private AddComplaintActivity open(String customerId) {
        TestBookings.signIn(mContext, customerId);
        // The booking id is the customer id plus "-B0", the key complaintsOf searches by.
        AppInstance.getAppInstance().setUserCurrentBookingData(TestBookings.store(customerId + "-B0", customerId, 8, 60));
        // The screen sets up its topic field only past a second of the device's uptime.
        SystemClock.sleep(1000);
        AddComplaintActivity activity = Robolectric.buildActivity(AddComplaintActivity.class, new Intent(mContext, AddComplaintActivity.class)).setup().get();
        // Taps within a second of the device's start count as a double tap.
        SystemClock.sleep(1000);
        return activity;
    }

    private static void submit(AddComplaintActivity activity) {
        ArrayList<View> buttons = new ArrayList<>();
        // Takes the first view whose text is "Submit", searching the whole window.
        activity.getWindow().getDecorView().findViewsWithText(buttons, "Submit", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
    }

    private static QuerySnapshot complaintsOf(String bookingId) {
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("global_complaints").whereEqualTo("bookingId", bookingId).get();
        // Waits until the query task has completed before reading its result.
        MainLooper.idleUntil(task::isComplete);
        return task.getResult();
    }

    @Test
    public void aComplaintIsSavedWithItsTopicDescriptionAndNumber() {
        AddComplaintActivity activity = open("CUS-COMPLAINT-1");

        TextView topic = activity.findViewById(R.id.input_topic);
        topic.performClick();
        // The sheet is shown as a fragment; the first fragment the manager holds is taken as the
        // sheet.
        MainLooper.idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        BottomSheetIssueList sheet = (BottomSheetIssueList) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView issues = sheet.getView().findViewById(R.id.reason_list);
        // Rows are searched by their texts, so the test does not depend on where "Driver
        // behaviour" sits among the three issues.
        MainLooper.idleUntil(() -> issues.getAdapter().getItemCount() == 3);
        View driverBehaviour = null;
        for (int i = 0; i < 3; i++) {
            View row = TestBookings.row(issues, i);
            if (TestBookings.texts(row).contains("Driver behaviour")) {
                driverBehaviour = row;
            }
        }
        driverBehaviour.performClick();
        sheet.getView().findViewById(R.id.btnDone).performClick();
        // A short idle lets the sheet's done handling write the chosen topic into the field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Driver behaviour", topic.getText().toString());

        // The user types into the description field.
        descriptionField(activity).append("The driver was rude");
        submit(activity);

        MainLooper.idleUntil(() -> "Complaint added successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        DocumentSnapshot saved = complaintsOf("CUS-COMPLAINT-1-B0").getDocuments().get(0);
        // The document id is the backend's complaint number, "OV" followed by digits, and the same
        // value is stored in the id field.
        assertTrue(saved.getId().matches("OV\\d+"));
        assertEquals(saved.getId(), saved.get("id"));
        assertEquals("Driver behaviour", saved.get("title"));
        assertEquals("The driver was rude", saved.get("summary"));
        assertEquals("CUS-COMPLAINT-1", saved.get("userID"));
        assertEquals("Customer", saved.get("userType"));
        // A new complaint is saved with status ONGOING.
        assertEquals("ONGOING", saved.get("status"));
    }

    @Test
    public void aComplaintWithoutTopicIsRefused() {
        AddComplaintActivity activity = open("CUS-COMPLAINT-2");
        descriptionField(activity).append("Something happened");

        submit(activity);

        // The refusal shows at once on submit, without idling.
        assertEquals("Please select a complaint topic", ShadowToast.getTextOfLatestToast());
        // Two seconds of idling give any write time to land before checking that none was made for
        // this booking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(complaintsOf("CUS-COMPLAINT-2-B0").isEmpty());
    }

    /**
     * The description field, below the topic.
     */
    private static EditText descriptionField(AddComplaintActivity activity) {
        // The description field is the topic field's next sibling in the same parent; the cast
        // fails if anything else sits there.
        View topic = activity.findViewById(R.id.input_topic);
        ViewGroup form = (ViewGroup) topic.getParent();
        return (EditText) form.getChildAt(form.indexOfChild(topic) + 1);
    }
}
