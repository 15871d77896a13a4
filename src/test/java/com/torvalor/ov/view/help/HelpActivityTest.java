/*
 * Seeds bookings and complaints for one customer, then opens Help and the booking list and checks
 * what they show and which screens their taps start. Complaints are written straight to
 * global_complaints with a time offset, so their order in the list can be checked. One complaint
 * belongs to another customer, to check that the list filters by user. Started screens are read
 * from the activity's Robolectric shadow, and each read consumes one intent, so the assertions
 * must follow the order of the clicks. The booking picked for a new complaint is checked through
 * the shared AppInstance state rather than through the intent.
 */
package com.torvalor.ov.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.TestBookings;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.model.help.pojo.Complaint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * Help: the customer's last booking and complaints, and the list of bookings to complain about.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * Application context used for sign-in and intents in both tests.
     */
    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        // Clears the customer cached by any earlier test.
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
    }

    /**
     * Stores a complaint as AddComplaintActivity saves it, raised minutesAgo minutes ago.
     */
    private static void complaint(String id, String userId, String title, long minutesAgo) {
        // The description is "Details of " plus the title. The booking id is the user id with
        // "-B0", which is the id these tests give the first stored booking.
        Complaint complaint = new Complaint(id, userId, "Details of " + title, "ONGOING", title, "", "Customer",
                new Timestamp(new Date(System.currentTimeMillis() - minutesAgo * 60000L)), userId + "-B0");
        // Written with set under its own id, so writing the same id again overwrites the complaint
        // instead of adding a second one.
        FirebaseFirestore.getInstance().collection("global_complaints").document(id).set(complaint);
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts. If nothing was started it returns null and getComponent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void helpShowsTheLastBookingAndMyComplaintsNewestFirst() {
        TestBookings.signIn(mContext, "CUS-HELP-1");
        TestBookings.store("CUS-HELP-1-B0", "CUS-HELP-1", 8, 60);
        TestBookings.store("CUS-HELP-1-B1", "CUS-HELP-1", 8, 120);
        complaint("OV-H11", "CUS-HELP-1", "Driver behaviour", 30);
        complaint("OV-H12", "CUS-HELP-1", "I lost an item in the cab", 10);
        // A newer complaint of another customer; the count of 2 below shows that it is left out.
        complaint("OV-H13", "CUS-HELP-OTHER", "Driver behaviour", 5);

        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, new Intent(mContext, HelpActivity.class)).setup().get();
        RecyclerView complaints = activity.findViewById(R.id.issue_list);
        // Exactly two items, OV-H11 and OV-H12. Row 0 holding the one raised 10 minutes ago, not
        // the one raised 30 minutes ago, shows newest first.
        MainLooper.idleUntil(() -> complaints.getAdapter() != null && complaints.getAdapter().getItemCount() == 2);
        assertTrue(TestBookings.texts(TestBookings.row(complaints, 0)).contains("I lost an item in the cab"));
        // Help shows B0 as the last booking, not B1.
        assertTrue(TestBookings.texts(activity.findViewById(R.id.timeStamp).getRootView()).contains("Pickup of CUS-HELP-1-B0"));

        // Taps within a second of the device's start count as a double tap.
        SystemClock.sleep(1000);
        TestBookings.row(complaints, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplaintDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row passes its complaint as a parcelable under the same key the detail screen
        // reads.
        assertEquals("OV-H12", ((Complaint) detail.getParcelableExtra("KEY_COMPLAINT_DATA")).getId());

        activity.findViewById(R.id.btn_add_issue).performClick();
        assertEquals(AddComplaintActivity.class.getName(), nextStarted(activity));
        // Adding an issue from Help makes the last booking, B0, the current booking in
        // AppInstance.
        assertEquals("CUS-HELP-1-B0", AppInstance.getAppInstance().getUserCurrentBookingData().getId());
        // Another one-second pause, so the next tap is not dropped as a double tap.
        SystemClock.sleep(1000);
        activity.findViewById(R.id.previous_bookings).performClick();
        assertEquals(BookingListActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void anotherBookingIsPickedFromTheBookingList() {
        TestBookings.signIn(mContext, "CUS-HELP-2");
        TestBookings.store("CUS-HELP-2-B0", "CUS-HELP-2", 8, 60);
        TestBookings.store("CUS-HELP-2-B1", "CUS-HELP-2", 9, 120);

        // The booking list is opened directly here, not through Help.
        BookingListActivity activity = Robolectric.buildActivity(BookingListActivity.class, new Intent(mContext, BookingListActivity.class)).setup().get();
        RecyclerView bookings = activity.findViewById(R.id.booking_recycler);
        MainLooper.idleUntil(() -> bookings.getAdapter() != null && bookings.getAdapter().getItemCount() == 2);
        // Row 1 is the second booking in the list, B1.
        View older = TestBookings.row(bookings, 1);
        assertTrue(TestBookings.texts(older).contains("Drop of CUS-HELP-2-B1"));

        older.findViewById(R.id.btn_add_issue).performClick();
        assertEquals(AddComplaintActivity.class.getName(), nextStarted(activity));
        // The booking of the tapped row, not the last booking, becomes the current booking.
        assertEquals("CUS-HELP-2-B1", AppInstance.getAppInstance().getUserCurrentBookingData().getId());
    }
}
