/*
 * Exercises the emergency contacts screen and its picker against a Firestore document at
 * app_emergencyContacts/<customer id> and the PhoneBook provider, which is registered under the
 * contacts authority. open signs in, seeds the document when contacts are given and builds the
 * screen. pick taps Add contacts, answers the picker's READ_CONTACTS request and waits for the
 * first row, and tap selects rows by adapter position. storedContacts reads back what the screen
 * saved, so the tests check the lists shown (through shown) and the stored data, including number
 * formatting, a shared number listed once and the ten-contact cap.
 */
package com.torvalor.ov.view.emergency_contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.CustomerSession;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.model.contacts.EmergencyContact;
import com.torvalor.ov.model.contacts.EmergencyContactBaseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The emergency contacts: the saved list, removing them all, and picking contacts from the phone
 * book, which the test serves through a content provider of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactsActivityTest {

    /**
     * The phone book: the rows of ContactsContract's phone numbers, as name and number, in
     * the order of their names (the only order the app asks for).
     */
    public static class PhoneBook extends ContentProvider {

        /**
         * Each entry is {name, number}; setUp clears it before every test, and it is static
         * because Robolectric creates the provider instance itself.
         */
        static final List<String[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Sorts a copy so ROWS keeps the test's order; String.compareTo puts a prefix first,
            // so Kiran, Latha, Latha Work get ids 0, 1 and 2 in that order.
            List<String[]> rows = new ArrayList<>(ROWS);
            rows.sort((a, b) -> a[0].compareTo(b[0]));
            for (int i = 0; i < rows.size(); i++) {
                cursor.addRow(new Object[]{i, rows.get(i)[0], rows.get(i)[1]});
            }
            return cursor;
        }

        /**
         * Only query matters; the other operations do nothing and report no change.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private Context mContext;
    private String mCustomerId;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        AppInstance.getAppInstance().setAppCustomerInstance(null, mContext);
        PhoneBook.ROWS.clear();
        // Under ContactsContract.AUTHORITY the picker's phone queries reach PhoneBook; rows added
        // later in a test still show, because query reads ROWS each time.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
    }

    /**
     * Signs in a customer of its own with the given saved contacts and opens the screen as the
     * drawer does.
     */
    private ActivityController<EmergencyContactsActivity> open(String customerId, List<EmergencyContact> saved) {
        mCustomerId = customerId;
        // The phone number is "+91" plus the id after its first three characters, for example
        // "CUS7100000001" gives "+917100000001".
        CustomerSession.signIn(mContext, customerId, "+91" + customerId.substring(3));
        if (saved != null) {
            EmergencyContactBaseModel document = new EmergencyContactBaseModel();
            document.setUserID(customerId);
            document.setEmergencyContacts(new ArrayList<>(saved));
            FirebaseFirestore.getInstance().collection("app_emergencyContacts").document(customerId).set(document);
        }
        // The buttons take no second tap within a second; the clock of a fresh run starts near 0.
        later();
        return Robolectric.buildActivity(EmergencyContactsActivity.class, new Intent(mContext, EmergencyContactsActivity.class)).setup();
    }

    private static void later() {
        // Moves the main looper's clock on one second and runs what falls due, so each call puts
        // the next tap a full second after the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static EmergencyContact contact(String name, String phoneNo) {
        EmergencyContact contact = new EmergencyContact();
        contact.setName(name);
        contact.setPhoneNo(phoneNo);
        contact.setSelected(true);
        return contact;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> storedContacts() {
        Map<String, Object> document = CustomerSession.stored("app_emergencyContacts/" + mCustomerId);
        // Null when no document has been stored for the customer; otherwise the list as the screen
        // wrote it.
        return document == null ? null : (List<Map<String, Object>>) document.get("emergencyContacts");
    }

    private static int shown(RecyclerView list) {
        // Gives -1 for a hidden list or one without an adapter, not 0, so a wait for a count
        // cannot pass on a list that is not shown.
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getAdapter().getItemCount() : -1;
    }

    /**
     * Taps "Add contacts", grants READ_CONTACTS when the picker asks, and waits for the phone book.
     */
    private SelectEmergencyContactActivity pick(EmergencyContactsActivity screen) {
        screen.findViewById(R.id.btn_add_contacts).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectEmergencyContactActivity.class.getName(), intent.getComponent().getClassName());
        SelectEmergencyContactActivity picker = Robolectric.buildActivity(SelectEmergencyContactActivity.class, intent).setup().get();
        // The picker asks for READ_CONTACTS when it starts; the test checks the first permission
        // asked for, then grants it and calls onRequestPermissionsResult itself, as the system
        // would after the user allows.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        picker.onRequestPermissionsResult(SelectEmergencyContactActivity.PERMISSIONS_REQUEST_READ_CONTACTS,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView list = picker.findViewById(R.id.contact_list);
        // A view holder at position 0 means the phone book has been read and laid out; tap needs
        // holders to exist.
        MainLooper.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        return picker;
    }

    private static void tap(SelectEmergencyContactActivity picker, int position) {
        // Waits first so that each tap falls outside the one-second window after the one before.
        later();
        ((RecyclerView) picker.findViewById(R.id.contact_list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theSavedContactsAreListedAndRemovedAll() {
        List<EmergencyContact> saved = new ArrayList<>();
        saved.add(contact("Meera", "+919800000001"));
        saved.add(contact("Ravi", "+919800000002"));
        EmergencyContactsActivity screen = open("CUS7100000001", saved).get();
        RecyclerView list = screen.findViewById(R.id.contact_recyclerview);
        MainLooper.idleUntil(() -> shown(list) == 2);

        screen.findViewById(R.id.btn_remove_all).performClick();
        // open stored a document for this customer, so storedContacts is not null during this
        // wait.
        MainLooper.idleUntil(() -> storedContacts().isEmpty());
        MainLooper.idleUntil(() -> screen.findViewById(R.id.emptyRecycleView).getVisibility() == View.VISIBLE);
        // With no contacts left, the remove-all button is hidden as well as the list.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_remove_all).getVisibility());
    }

    @Test
    public void contactsPickedFromThePhoneBookAreSaved() {
        PhoneBook.ROWS.add(new String[]{"Kiran", "+91 98000-00011"});
        // Latha and Latha Work share one number, so three phone book rows make two picker rows.
        PhoneBook.ROWS.add(new String[]{"Latha", "+91 (980) 0000012"});
        PhoneBook.ROWS.add(new String[]{"Latha Work", "+91 (980) 0000012"});
        ActivityController<EmergencyContactsActivity> controller = open("CUS7100000002", null);
        MainLooper.idleUntil(() -> controller.get().findViewById(R.id.emptyRecycleView).getVisibility() == View.VISIBLE);

        SelectEmergencyContactActivity picker = pick(controller.get());
        // The same number under two names is listed once.
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.contact_list)).getAdapter().getItemCount());
        // Positions 0 and 1 are Kiran and the single Latha row, in sorted order.
        tap(picker, 0);
        tap(picker, 1);
        picker.findViewById(R.id.btn_submit).performClick();
        MainLooper.idleUntil(picker::isFinishing);
        assertEquals(2, storedContacts().size());
        // Kiran's "+91 98000-00011" is stored without spaces or dashes as "+919800000011"; the
        // list's text is the failure message.
        assertTrue(storedContacts().toString(), storedContacts().toString().contains("+919800000011"));

        // Back on the list, the saved contacts are shown.
        controller.pause().resume();
        MainLooper.idleUntil(() -> shown(controller.get().findViewById(R.id.contact_recyclerview)) == 2);
    }

    @Test
    public void noMoreThanTenContactsAreSaved() {
        List<EmergencyContact> saved = new ArrayList<>();
        // i from 10 to 19 gives ten numbers, "+919800000010" to "+919800000019", each both saved
        // and in the phone book.
        for (int i = 10; i < 20; i++) {
            saved.add(contact("Contact " + i, "+9198000000" + i));
            PhoneBook.ROWS.add(new String[]{"Contact " + i, "+9198000000" + i});
        }
        // Aditi sorts ahead of every "Contact" row, so position 0 in the picker is the one contact
        // not saved yet.
        PhoneBook.ROWS.add(new String[]{"Aditi", "+919800000099"});
        EmergencyContactsActivity screen = open("CUS7100000003", saved).get();
        MainLooper.idleUntil(() -> shown(screen.findViewById(R.id.contact_recyclerview)) == 10);

        SelectEmergencyContactActivity picker = pick(screen);
        tap(picker, 0);
        // The submit follows a tap, so it too needs a second's gap.
        later();
        picker.findViewById(R.id.btn_submit).performClick();
        assertEquals(mContext.getString(R.string.msg_contacts_selection), ShadowToast.getTextOfLatestToast());
        // The refusal leaves the stored list at its ten contacts.
        assertEquals(10, storedContacts().size());
    }
}
