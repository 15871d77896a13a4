/*
 * Lets the user pick up to ten phone-book contacts and save them as emergency contacts. On
 * creation it reads the previously saved list from the intent and asks for READ_CONTACTS. Once the
 * permission is granted, an AsyncTask reads the device's phone numbers off the UI thread, marks
 * the ones that match earlier selections, and shows them in a recycler adapter. Search text
 * filters the loaded list by name and pushes the subset into the same adapter. Save takes the
 * adapter's selections, checks their count, and sends them through the view model with request ID
 * 1002; on success it shows a toast and finishes.
 */
package com.torvalor.ov.view.emergency_contact;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.torvalor.ov.R;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivitySelectEmergencyContactBinding;
import com.torvalor.ov.model.contacts.EmergencyContact;
import com.torvalor.ov.model.contacts.EmergencyContactBaseModel;
import com.torvalor.ov.view.adapter.SelectEmergencyContactRecyclerAdapter;
import com.torvalor.ov.viewmodel.emergency_contact.EmergencyContactsViewModel;

import java.util.ArrayList;
import java.util.HashSet;

public class SelectEmergencyContactActivity extends AppCompatActivity implements APIResponseHandler, SearchView.OnQueryTextListener
{
    /**
     * Inclusive upper bound: 10 selections are saved, while 11 are rejected with a toast.
     */
    private static final int CONTACT_SELECTION_LIMIT = 10;
    private static final String TAG = EmergencyContactsActivity.class.getSimpleName();
    /**
     * The request code that onRequestPermissionsResult matches to recognise the contacts
     * permission answer.
     */
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 1;

    private ActivitySelectEmergencyContactBinding mActivitySelectEmergencyContactBinding;
    private EmergencyContactsViewModel mViewModel;
    /**
     * Full de-duplicated device list that search filters from. It stays null until the background
     * task finishes.
     */
    private ArrayList<EmergencyContact> mEmergencyContactList;
    /**
     * Contacts passed in by the list screen. They are used only to pre-check rows, and may be null
     * when the extra was null or absent.
     */
    private ArrayList<EmergencyContact> mSelectedEmergencyContactList;
    private AlertDialog mProgressDialog;
    private String mUserID;
    private SelectEmergencyContactRecyclerAdapter mRecyclerAdapter;
    SearchView mSearchView;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(getIntent() != null)
        {
            mSelectedEmergencyContactList = getIntent().getParcelableArrayListExtra("KEY_EMERGENCY_CONTACT_LIST");
        }

        initialize();
        // Called after initialize because loading the contacts uses mProgressDialog and the
        // binding, which initialize sets up.
        requestContactPermission();
    }


    private void initialize()
    {
        mUserID            = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
        mProgressDialog    = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();

        mActivitySelectEmergencyContactBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_emergency_contact);
        mViewModel = ViewModelProviders.of(this).get(EmergencyContactsViewModel.class);
        mViewModel.init();
        mActivitySelectEmergencyContactBinding.setViewModel(mViewModel);
        mSearchView = mActivitySelectEmergencyContactBinding.searchBar;
        doConfigureSearchBarView();

        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>()
        {
            @Override
            public void onChanged(APIResponse apiResponse)
            {
                onAPIResponseHandler(apiResponse);
            }
        });
    }


    /**
     * This method is used to configure the default properties of the search bar widget
     * shown on this screen.
     */
    private void doConfigureSearchBarView()
    {
        // Keeps the search field expanded rather than collapsed to an icon, and routes text
        // changes to onQueryTextChange in this activity.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setFocusable(false);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setQueryHint(getResources().getString(R.string.query_hint));

        // search_src_text is the inner text field of the appcompat SearchView, looked up here only
        // to recolour its text and hint.
        EditText searchEditText = mSearchView.findViewById(R.id.search_src_text);

        searchEditText.setTextColor(getResources().getColor(R.color.black));
        searchEditText.setHintTextColor(getResources().getColor(R.color.black));

    }


    /**
     * This method is used to ask the user for the contact permission.
     */
    public void requestContactPermission()
    {
        // Without the permission, both branches show the same system request, and the answer
        // arrives in onRequestPermissionsResult. With the permission, loading starts at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
        {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS))
            {
                ActivityCompat.requestPermissions(SelectEmergencyContactActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
            }
            else    // No explanation needed, we can request the permission.
            {
                ActivityCompat.requestPermissions(SelectEmergencyContactActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        }
        else
        {
            //permission is granted
            getContactList(); // Get Contact list from Phone
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case PERMISSIONS_REQUEST_READ_CONTACTS:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    //permission is granted
                    getContactList(); // Get Contact list from Phone
                }
                else
                {
                    Utility.showToast(SelectEmergencyContactActivity.this, getString(R.string.msg_denied_contact_permission));
                }
                break;
            }
        }
    }

    /**
     * This method is used to start the background thread to fetch the phone's contact list and
     * the thread execution.
     */
    private void getContactList()
    {
        // An AsyncTask instance can execute only once, so a new runner is created on every call.
        AsyncTaskRunner runner = new AsyncTaskRunner();
        runner.execute();
    }


    /**
     * This method is used to show the contact list on the screen.
     */
    private void setupRecyclerView(ArrayList<EmergencyContact> contactList, String filterQuery)
    {
        RecyclerView recyclerView = mActivitySelectEmergencyContactBinding.contactList;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        // The initial load passes a null filter query. Later searches swap the list and query
        // through updateList rather than building a new adapter.
        mRecyclerAdapter = new SelectEmergencyContactRecyclerAdapter(this, contactList, filterQuery);
        recyclerView.setAdapter(mRecyclerAdapter);
    }


    public void onEmergencyContactSave(View view)
    {
        // Ignores any tap within 1000 ms of the last accepted one, so a double tap cannot send two
        // save requests.
        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
        {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        // The adapter is null when the permission was denied or the contacts haven't loaded yet;
        // that case is handled the same as an empty selection.
        if(mRecyclerAdapter != null)
        {
            ArrayList<EmergencyContact> selectedContacts = mRecyclerAdapter.getSelectedContacts();

            if(selectedContacts.isEmpty())
            {
                Utility.showToast(SelectEmergencyContactActivity.this, getString(R.string.msg_no_contacts_selected));
            }
            else
            {
                //max limit for contact selection 10
                if(selectedContacts.size()<= CONTACT_SELECTION_LIMIT)
                {
                    EmergencyContactBaseModel emergencyContactBaseModel = new EmergencyContactBaseModel();
                    emergencyContactBaseModel.setEmergencyContacts(selectedContacts);
                    emergencyContactBaseModel.setUserID(mUserID);

                    // Request ID 1002 matches the only success branch in onAPIResponseHandler that
                    // finishes this screen.
                    mViewModel.doSaveEmergencyContactList(emergencyContactBaseModel, 1002);
                }
                else
                {
                    Utility.showToast(SelectEmergencyContactActivity.this, getString(R.string.msg_contacts_selection));
                }
            }
        }
        else
        {
            Utility.showToast(SelectEmergencyContactActivity.this, getString(R.string.msg_no_contacts_selected));
        }
    }


    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }


    @Override
    public void onAPIResponseHandler(APIResponse response)
    {
        switch (response.status)
        {
            case LOADING:
            {
                mProgressDialog.show();
                break;
            }

            case SUCCESS:
            {
                mProgressDialog.dismiss();

                if(response.requestID == 1002)
                {
                    Void data = (Void) response.data;
                    Utility.showToast(SelectEmergencyContactActivity.this, getString(R.string.msg_emergency_contact_list_update));
                    // Finishing returns to the list screen, whose onResume fetches the contacts
                    // again and so shows what was just saved.
                    finish();
                }
                break;
            }

            case ERROR:
            {
                mProgressDialog.dismiss();
                break;
            }
        }
    }


    @Override
    public boolean onQueryTextSubmit(String query)
    {
        // Returning false leaves the submit to the SearchView's default handling; filtering
        // already happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query)
    {
        // Case-insensitive substring match on the name: "an" matches both "Ann" and "Joan". An
        // empty query matches every contact because contains("") is true, which restores the full
        // list.
        ArrayList<EmergencyContact> filteredList = new ArrayList<>();

        if(mEmergencyContactList != null)
        {
            for (EmergencyContact contact : mEmergencyContactList)
            {
                if (contact.getName().toLowerCase().contains(query.toLowerCase()))
                {
                    filteredList.add(contact);
                }
            }
        }

        if(mRecyclerAdapter != null)
        {
            // The filtered list holds the same contact objects as mEmergencyContactList rather
            // than copies. Returning true marks the change as handled.
            mRecyclerAdapter.updateList(filteredList, query);
            mRecyclerAdapter.notifyDataSetChanged();
        }
        return true;
    }



    /**
     * This private class is used to create a background thread to fetch phone contact information and runs on a
     * different thread to avoid UI thread interruption.
     * It executes on the background thread then returns the phone contact list.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, ArrayList<EmergencyContact>>
    {
        /**
         * Reads every phone row sorted by display name. A person with several numbers yields
         * several rows, and rows with a null number are skipped.
         */
        @Override
        protected ArrayList<EmergencyContact> doInBackground(String... strings)
        {
            ArrayList<EmergencyContact> emergencyContactList = new ArrayList<>();
            final HashSet<String> uniqueContacts = new HashSet<>();
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,null,null, "display_name ASC"); // Get All Contacts from Phone Book

            while (phones.moveToNext())
            {
                phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
                String name   =  phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                if(number!=null)
                {
                    // Strips whitespace, hyphens and parentheses, so "(555) 123-4567" becomes
                    // "5551234567" while a leading "+" is kept. De-duplication uses this cleaned
                    // number, so the first row in name order wins when two entries share a number.
                    number = number.replaceAll("[\\s\\-()]", "");
                    if(!uniqueContacts.contains(number))
                    {
                        EmergencyContact modal = new EmergencyContact();
                        modal.setName(name);
                        modal.setPhoneNo(number);
                        emergencyContactList.add(modal);
                        uniqueContacts.add(number);
                    }
                }
            }
            phones.close();
            return emergencyContactList;
        }

        @Override
        protected void onPreExecute()
        {
            // Runs on the UI thread before doInBackground, so the dialog is up while the phone
            // book is read.
            mProgressDialog.show();
        }

        @Override
        protected void onPostExecute(ArrayList<EmergencyContact> contactList)
        {
            mProgressDialog.dismiss();
            // onPostExecute runs on the UI thread, so fields and views are updated here rather
            // than in doInBackground.
            mEmergencyContactList = contactList;

            if(mEmergencyContactList != null)
            {
                //set the selected item as checked from the bundle
                if(mSelectedEmergencyContactList != null)
                {
                    // A loaded contact takes the selected flag of a passed-in contact whose name
                    // matches ignoring case and whose phone number matches exactly. A number
                    // stored in another format therefore isn't pre-checked. The check compares
                    // every pair, so its cost is the product of the two list sizes.
                    for (int i = 0; i < mSelectedEmergencyContactList.size(); i++)
                    {
                        for (int j = 0; j < mEmergencyContactList.size(); j++)
                        {
                            if (mSelectedEmergencyContactList.get(i).getName().equalsIgnoreCase(mEmergencyContactList.get(j).getName()))
                            {
                                if (mSelectedEmergencyContactList.get(i).getPhoneNo().equals(mEmergencyContactList.get(j).getPhoneNo()))
                                {
                                    mEmergencyContactList.get(j).setSelected(mSelectedEmergencyContactList.get(i).isSelected());
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                mActivitySelectEmergencyContactBinding.btnSubmit.setVisibility(View.GONE);
            }

            //setup the recycler view to show the contact list
            setupRecyclerView(mEmergencyContactList, null);
        }
    }

}
