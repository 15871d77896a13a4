/*
 * Shows the signed-in customer's saved emergency contacts and lets the user either clear them or
 * open the picker screen. On every resume it asks the shared view model to fetch the contacts with
 * request ID 1001, and the clear button sends an update with request ID 1002. Both results come
 * back through the view model's LiveData into onAPIResponseHandler, where the request ID decides
 * whether to render the fetched list or switch to the empty state. The handler, the clear button
 * and the intent to the picker all share the fetched list field.
 */
package com.torvalor.ov.view.emergency_contact;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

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
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityEmergencyContactsBinding;
import com.torvalor.ov.model.contacts.EmergencyContact;
import com.torvalor.ov.view.adapter.EmergencyContactRecyclerAdapter;
import com.torvalor.ov.viewmodel.emergency_contact.EmergencyContactsViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class EmergencyContactsActivity extends AppCompatActivity implements APIResponseHandler
{
    private static final String TAG = EmergencyContactsActivity.class.getSimpleName();

    private ActivityEmergencyContactsBinding mActivityEmergencyContactsBinding;
    private EmergencyContactsViewModel mViewModel;
    /**
     * Null until the first 1001 fetch succeeds, so the picker can be started with a null extra
     * before then.
     */
    private ArrayList<EmergencyContact> mEmergencyContactList;
    private AlertDialog mProgressDialog;
    private String mCustomerID;
    private EmergencyContactRecyclerAdapter mRecyclerAdapter;
    /**
     * Time of the last accepted tap, from elapsedRealtime. Both buttons share it, so a tap on
     * either button within 1000 ms of the last accepted tap on either one is ignored.
     */
    private long mLastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs before onResume in the Android lifecycle, so mViewModel and mCustomerID are set by
        // the time the first fetch uses them.
        initialize();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The fetch runs on every resume, not only on creation, so coming back from the picker
        // after a save reloads the list the picker just stored.
        if(Utility.isNetworkAvailable(EmergencyContactsActivity.this))
        {
            mViewModel.doGetEmergencyContacts(mCustomerID, 1001);
        }
        else
        {
            Utility.showToast(EmergencyContactsActivity.this, getString(R.string.err_network_connection));
        }
    }


    public void selectEmergencyContacts(View view)
    {
        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
        {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(this, SelectEmergencyContactActivity.class);
        // Hands the currently loaded list to the picker, which uses it only to pre-check matching
        // phone contacts.
        intent.putExtra("KEY_EMERGENCY_CONTACT_LIST", mEmergencyContactList);
        startActivity(intent);
    }

    /**
     * This method gets called when the clear contacts button is pressed, it calls an api to delete all emergency
     * contacts saved on the server.
     * @param view the clicked view
     */
    public void onDeleteAllContactsButtonClick(View view)
    {
        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
        {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        // Empties the local list in place before the server answers. The same emptied list is then
        // sent under the "emergencyContacts" key, so the stored contacts are replaced with an
        // empty list.
        mEmergencyContactList.clear();
        HashMap<String, Object> updates = new HashMap<>();
        updates.put("emergencyContacts", mEmergencyContactList);
        // Request ID 1002 routes a success to the branch that shows the empty state and the
        // removal toast.
        mViewModel.doUpdateEmergencyContacts(mCustomerID, updates, 1002);
    }


    private void initialize()
    {
        // The same stored user ID keys both the fetch in onResume and the clearing update.
        mCustomerID        = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", this);
        mProgressDialog    = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();

        mActivityEmergencyContactsBinding = DataBindingUtil.setContentView(this, R.layout.activity_emergency_contacts);
        mViewModel = ViewModelProviders.of(this).get(EmergencyContactsViewModel.class);
        mViewModel.init();
        mActivityEmergencyContactsBinding.setViewModel(mViewModel);

        // The observer is bound to this activity's lifecycle, so each APIResponse is passed to
        // onAPIResponseHandler only while the activity is started.
        mViewModel.apiResponseMutableLiveData.observe(this, new Observer<APIResponse>()
        {
            @Override
            public void onChanged(APIResponse apiResponse)
            {
                onAPIResponseHandler(apiResponse);
            }
        });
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
        // LOADING shows the progress dialog and both SUCCESS and ERROR dismiss it. ERROR shows
        // nothing else and leaves the current views as they are.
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

                if(response.requestID == 1001)
                {
                    mEmergencyContactList = (ArrayList<EmergencyContact>) response.data;

                    // An empty fetch hides the remove-all button and shows the empty view in place
                    // of the list.
                    if(mEmergencyContactList.size() == 0)
                    {
                        mActivityEmergencyContactsBinding.btnRemoveAll.setVisibility(View.GONE);
                        mActivityEmergencyContactsBinding.emptyRecycleView.setVisibility(View.VISIBLE);
                        mActivityEmergencyContactsBinding.contactRecyclerview.setVisibility(View.GONE);
                    }
                    else
                    {
                        mActivityEmergencyContactsBinding.btnRemoveAll.setVisibility(View.VISIBLE);
                        setupRecyclerView();
                    }
                }
                else if(response.requestID == 1002)
                {
                    // There is no re-fetch after clearing; the empty state is set directly because
                    // the local list was already emptied before the request.
                    mActivityEmergencyContactsBinding.btnRemoveAll.setVisibility(View.GONE);
                    mActivityEmergencyContactsBinding.emptyRecycleView.setVisibility(View.VISIBLE);
                    mActivityEmergencyContactsBinding.contactRecyclerview.setVisibility(View.GONE);

                    Utility.showToast(EmergencyContactsActivity.this, getString(R.string.remove_contacts_succesfull));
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

    /**
     * This method renders the saved emergency contacts information on the UI.
     */
    private void setupRecyclerView()
    {
        // These are the reverse of the empty-state visibility settings. A new layout manager and
        // adapter are built on every call, so each successful fetch replaces the previous adapter.
        mActivityEmergencyContactsBinding.emptyRecycleView.setVisibility(View.GONE);
        mActivityEmergencyContactsBinding.contactRecyclerview.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = mActivityEmergencyContactsBinding.contactRecyclerview;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        mRecyclerAdapter = new EmergencyContactRecyclerAdapter(this, mEmergencyContactList);
        recyclerView.setAdapter(mRecyclerAdapter);
    }
}
