/*
 * Shows a paged, filterable list of vendor advertisements and lets the user like, share, call,
 * book a ride to, or register as a vendor. Each list load asks VendorViewModel for request 1001,
 * and its LiveData sends every response back to onAPIResponseHandler, which dispatches on request
 * ID (1001 list page, 1002 like, 1013 share link). onStart, pull-to-refresh, filter taps and
 * category picks reset pageNo to 0 with isFirstCall true so the page replaces the list. The scroll
 * listener asks for the next page, which is appended to the shared adUserDetail list. A geocoder
 * result with code 1010 supplies the pickup place that booking later sends.
 */
package com.torvalor.ov.view.advertisement;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.progressbar.LoadingProgressBarDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.torvalor.ov.R;
import com.torvalor.ov.app_service.receivers.AppResultReceiver;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.interfaces.CustomDialogConfirmationInterfaces;
import com.torvalor.ov.common.network.firebase.APIResponse;
import com.torvalor.ov.common.network.firebase.APIResponseHandler;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.common.utils.DualSimCall;
import com.torvalor.ov.common.utils.GeocoderUtility;
import com.torvalor.ov.common.utils.OVMessageBottomSheet;
import com.torvalor.ov.common.utils.Utility;
import com.torvalor.ov.databinding.ActivityAdvertisementsBinding;
import com.torvalor.ov.model.advertise.model.AdvertiseDataModel;
import com.torvalor.ov.model.advertise.model.AdvertiseVendorDetail;
import com.torvalor.ov.model.advertise.model.FilterCategoryData;
import com.torvalor.ov.model.common.pojo.Common;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.adapter.advertiesments.AdvertisementsRecyclerAdapter;
import com.torvalor.ov.view.adapter.advertiesments.FilterVendorsAdapter;
import com.torvalor.ov.view.advertisement.BottomSheet.CategoryBottomSheet;
import com.torvalor.ov.view.home.GetFareCabList;
import com.torvalor.ov.viewmodel.vendor.VendorViewModel;

import java.util.ArrayList;

public class AdvertisementsActivity extends AppCompatActivity implements APIResponseHandler, FilterVendorsAdapter.OnFilterClick, AdvertisementsRecyclerAdapter.OnLike, AppResultReceiver.Receiver, CategoryBottomSheet.OnCategorySelected {

    private VendorViewModel vendorViewModel;
    private ActivityAdvertisementsBinding mBinding;
    private AdvertisementsRecyclerAdapter mAdvertiseAdapter;
    private FilterVendorsAdapter mFilterVendorAdapter;
    private ArrayList<FilterCategoryData> filterCategoryList;
    private AdvertiseDataModel advertiseDataModel;
    /**
     * Copied from the pagination of the latest list response; the scroll listener loads another
     * page only while it is true.
     */
    private boolean hasMoreData;
    private Location location;
    private AlertDialog mProgressDialog;
    private ArrayList<AdvertiseVendorDetail> adUserDetail;
    /**
     * List position read from the "position" extra; the first successful list load scrolls there
     * once and then resets it to 0.
     */
    private int clickPosition = 0;
    private OVMessageBottomSheet showAlreadyRegisterMessageDialog;
    private ArrayList<FilterCategoryData> categoryList;
    private Customer customer;
    /**
     * Category or filter ID sent with every list request; onFilterClickListener treats ID 0 as the
     * entry that opens the category sheet rather than as a real filter.
     */
    private long selectedCategoryId = 0;
    /**
     * The entry at index 1 of the first server filter list, moved out of the horizontal strip and
     * shown as the separate profile button.
     */
    private FilterCategoryData profileData;
    /**
     * Zero-based page sent to the ViewModel; reset to 0 whenever the list is reloaded from the top
     * and incremented before each next-page request.
     */
    private int pageNo = 0;
    private boolean isCategory;
    /**
     * Highlight index handed to the filter adapter, defaulting to 1; -1 means the profile button
     * is the selected filter.
     */
    private int selectedFilterIndex;
    private Place mDestination;
    private Place mSourcePlace;
    private int scrollOutItems;
    private boolean isScrolling;
    private int totalItems;
    private int currentItems;
    private String mUserID;
    /**
     * True when the next list response should replace adUserDetail, false when it should be
     * appended as a further page.
     */
    boolean isFirstCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the up arrow, which onSupportNavigateUp handles by finishing the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBinding =
                DataBindingUtil.setContentView(AdvertisementsActivity.this, R.layout.activity_advertisements);
        this.adUserDetail = new ArrayList<>();
        this.filterCategoryList = new ArrayList<>();
        this.categoryList = new ArrayList<>();


        // Both adapters are built over empty lists so the views exist before any data arrives;
        // responses later swap in new lists through update().
        initFilterAdapter();
        intiAdvertisementAdapter();

        // A known location is reverse-geocoded with result code 1010, and onReceiveResult stores
        // the answer as the pickup place for onBookRide.
        this.location = AppInstance.getAppInstance().getUserUpdatedLocation(AdvertisementsActivity.this);
        if (this.location != null) {
            GeocoderUtility.getDataFromLocation(AdvertisementsActivity.this, new LatLng(this.location.getLatitude(), this.location.getLongitude()),
                    false, true, new AppResultReceiver(new Handler(), 1010, this));
        }

        this.mProgressDialog = new LoadingProgressBarDialog.Builder().setContext(this).setMessage(getString(R.string.please_wait)).build();

        if (getIntent() != null) {
            clickPosition = getIntent().getIntExtra("position", 0);
            // The ID extra is read as an int and widened to the long category ID; when missing, 0
            // is used.
            this.selectedCategoryId = getIntent().getIntExtra("id", 0);
            selectedFilterIndex = getIntent().getIntExtra("index", 1);
        }

        // If the last list response says the customer already registered with a vendor, a
        // confirmation sheet comes first; otherwise registration opens directly.
        mBinding.btnRegister.setOnClickListener(v -> {
            if (advertiseDataModel != null && advertiseDataModel.isCustomerAlreadyRegisteredAnyVendor()) {
                showConformationDialog();
            } else {
                doCallRegistrationActivity();
            }
        });

        // Reloads page 0 with the progress dialog. The refresh spinner is stopped at once, so the
        // dialog is the only loading indicator.
        mBinding.pullToRefresh.setOnRefreshListener(() -> {
            isFirstCall = true;
            pageNo = 0;
            doCallVendorsListApi(selectedCategoryId, true, isFirstCall, isCategory);
            mBinding.pullToRefresh.setRefreshing(false);
        });




        // Passing -1 clears the highlight in the filter strip, then the stored profile filter is
        // handled exactly like a tapped strip filter.
        mBinding.myProfileLayout.setOnClickListener((v) -> {
            if (profileData != null) {
                mFilterVendorAdapter.update(this.filterCategoryList, -1);
                onFilterClickListener(this.profileData);
            }
        });

        this.mUserID = AppPreferencesManager.getString("AUTHORIZED_USER_FIREBASE_ID", AdvertisementsActivity.this);
        customer = AppInstance.getAppInstance().getAppCustomerInstance(AdvertisementsActivity.this);
        // The ViewModel is set up here, before onStart issues the first list request through it.
        vendorViewModel = new ViewModelProvider(this).get(VendorViewModel.class);
        vendorViewModel.init();
        mBinding.setViewModel(vendorViewModel);
        vendorViewModel.apiResponseMutableLiveData.observe(AdvertisementsActivity.this, this::onAPIResponseHandler);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so the list is reloaded from page 0 with the
        // current category each time.
        isFirstCall = true;
        pageNo = 0;
        doCallVendorsListApi(selectedCategoryId, true, isFirstCall, isCategory);
    }

    private void initFilterAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(AdvertisementsActivity.this, RecyclerView.HORIZONTAL, false);
        mBinding.filtersRecycler.setLayoutManager(llm);
        mBinding.filtersRecycler.setHasFixedSize(true);
        mFilterVendorAdapter = new FilterVendorsAdapter(AdvertisementsActivity.this, this.filterCategoryList, AdvertisementsActivity.this);
        // Stable IDs let the horizontal filter strip keep item identity when update() replaces its
        // list.
        mFilterVendorAdapter.setHasStableIds(true);
        mBinding.filtersRecycler.setAdapter(mFilterVendorAdapter);
    }

    private void intiAdvertisementAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AdvertisementsActivity.this, RecyclerView.VERTICAL, false);
        mBinding.advertiseRecycler.setLayoutManager(mLayoutManager);
        mBinding.advertiseRecycler.setHasFixedSize(true);
        mAdvertiseAdapter = new AdvertisementsRecyclerAdapter(AdvertisementsActivity.this, this.adUserDetail, AdvertisementsActivity.this);
        mBinding.advertiseRecycler.setAdapter(mAdvertiseAdapter);

        mBinding.advertiseRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = mLayoutManager.getChildCount();
                totalItems = mLayoutManager.getItemCount();
                scrollOutItems = mLayoutManager.findFirstVisibleItemPosition();
                // The end of the list is reached when visible items plus the first visible
                // position equal the item count, e.g. 4 visible from position 16 of 20 gives 4 +
                // 16 = 20. Clearing isScrolling limits this to one request per drag.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false;
                    if (hasMoreData) {
                        isFirstCall = false;
                        pageNo += 1;
                        doCallVendorsListApi(selectedCategoryId, false, isFirstCall, isCategory);
                    }

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super already finishes the activity; onSupportNavigateUp then calls finish again.
        super.onBackPressed();
        onSupportNavigateUp();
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
                // Any successful response hides the more-loading indicator, whichever request it
                // answers.
                vendorViewModel.isMoreLoading.set(View.GONE);
                switch (apiResponse.requestID) {

                    case 1001:
                        this.advertiseDataModel = (AdvertiseDataModel) apiResponse.data;
                        if (advertiseDataModel != null) {
                            this.hasMoreData = advertiseDataModel.getPagination().getHasNextPage();
                            // The filter strip is built only from the first list response. For a
                            // server list [A, P, B], P becomes profileData, a "Categories" entry
                            // with ID 0 is appended to give [A, P, B, C], and removing index 1
                            // leaves [A, B, C]. At least two server filters are expected.
                            if (this.filterCategoryList.isEmpty()) {
                                filterCategoryList = advertiseDataModel.getFilters().getFiltersList();
                                categoryList = advertiseDataModel.getFilters().getCategoryFilters();
                                mBinding.myProfile.setText(filterCategoryList.get(1).getFilterName());
                                mBinding.myProfile.setVisibility(View.VISIBLE);
                                profileData = filterCategoryList.get(1);
                                filterCategoryList.add(new FilterCategoryData(0, getString(R.string.categories_filter)));
                                filterCategoryList.remove(1);
                                mFilterVendorAdapter.update(this.filterCategoryList, selectedFilterIndex);
                            }

                            // A first call takes the response's list object as adUserDetail, and
                            // later pages are appended to that same object before the adapter is
                            // updated.
                            if (isFirstCall) {
                                adUserDetail = advertiseDataModel.getAdUserDetails();
                            } else {
                                adUserDetail.addAll(advertiseDataModel.getAdUserDetails());
                            }
                            // An empty result hides the list and shows the no-data message
                            // instead.
                            mBinding.advertiseRecycler.setVisibility(adUserDetail.isEmpty() ? View.GONE : View.VISIBLE);
                            mBinding.noDataFoundMsg.setVisibility(adUserDetail.isEmpty() ? View.VISIBLE : View.GONE);
                            mAdvertiseAdapter.update(this.adUserDetail);
                            if (clickPosition > 0) {
                                mBinding.advertiseRecycler.scrollToPosition(clickPosition);
                                clickPosition = 0;
                            }

                            // When the profile filter is the active one, its button is restyled
                            // after each load.
                            if (selectedFilterIndex == -1) {
                                manageProfileView(profileData);
                            }
                        }
                        break;

                    // The like response is only logged; the list is not changed here.
                    case 1002:
                        Common br = (Common) apiResponse.data;
                        Utility.printLogs("Response", br.getMessage());
                        break;

                    // The shortened link produced by createReferralLink is shared as plain text
                    // through the system chooser.
                    case 1013:
                        Uri shortLink = (Uri) apiResponse.data;
                        if (shortLink != null) {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString());
                            shareIntent.setType("text/plain");
                            startActivity(Intent.createChooser(shareIntent, getString(R.string.text_share_link)));
                        }
                        break;
                }
                break;

            // Any failed request clears both loading indicators and shows a generic toast.
            case ERROR:
                vendorViewModel.isMoreLoading.set(View.GONE);
                mProgressDialog.dismiss();
                Utility.showToast(AdvertisementsActivity.this, getString(R.string.oops_message));
                break;
        }
    }

    @Override
    public void onFilterClickListener(FilterCategoryData fcData) {
        // The profile button is restyled for every tapped filter, so it stays highlighted only
        // when the tapped filter has ID 7.
        manageProfileView(fcData);
            // ID 0 is the appended "Categories" entry, which opens the category sheet. Tapping the
            // already selected ID does nothing, which avoids a reload of the same data.
            if (fcData.getId() == 0) {
                CategoryBottomSheet categoryBottomSheet = CategoryBottomSheet.newInstance(AdvertisementsActivity.this, this.categoryList);
                categoryBottomSheet.show(getSupportFragmentManager(), categoryBottomSheet.getTag());
            } else if (this.selectedCategoryId != fcData.getId()) {
                isFirstCall = true;
                pageNo = 0;
                this.selectedCategoryId = fcData.getId();
                doCallVendorsListApi(selectedCategoryId, false, isFirstCall, false);
                isCategory = false;
            }
    }

    private void manageProfileView(FilterCategoryData fcData) {
        // ID 7 gets the black background with white text; every other ID gets white with black
        // text.
        mBinding.myProfileLayout.setBackgroundResource(fcData.getId() == 7 ? R.drawable.right_corner_black_fil_view : R.drawable.right_corner_white_fill_view);
        mBinding.myProfile.setTextColor(getColor(fcData.getId() == 7 ? R.color.white : R.color.black));
    }

    /**
     * Without a network connection nothing is requested and no message is shown. pageNo comes from
     * the field, not a parameter, and latitude and longitude fall back to 0 when no location is
     * known.
     */
    private void doCallVendorsListApi(long categoryId, boolean isLoading, boolean idFirstCall, boolean isCategory) {
        if (Utility.isNetworkAvailable(AdvertisementsActivity.this)) {
            vendorViewModel.doGetVendorsDetail(AdvertisementsActivity.this, false, idFirstCall, categoryId, isLoading, isCategory, mUserID, this.location != null ? this.location.getLatitude() : 0, this.location != null ? this.location.getLongitude() : 0,
                    6, pageNo, 1001);
        }
    }

    @Override
    public void onLikeListener(AdvertiseVendorDetail likeData) {
        if (Utility.isNetworkAvailable(AdvertisementsActivity.this)) {
            // Sends the vendor's current like value, the user ID and the vendor ID; the reply
            // arrives as request 1002.
            vendorViewModel.doLikeVendor(likeData.getLike(), mUserID, likeData.getId(), 1002);
        }
    }

    @Override
    public void onShareClick(AdvertiseVendorDetail shareData) {
        // The share link carries the customer's referral code, so customer must have been loaded
        // in onCreate.
        createReferralLink(this.customer.getReferralCode(), shareData);
    }

    @Override
    public void onBookRide(AdvertiseVendorDetail shareData) {
        // The pickup place comes from the earlier geocoder result and stays null if no location
        // was known or that result has not arrived. The activity finishes after opening the fare
        // list.
        doCreateDestinationPlaceObj(shareData);
        Intent intent = new Intent(AdvertisementsActivity.this, GetFareCabList.class);
        intent.putExtra(getString(R.string.set_location_on_map), false);
        intent.putExtra(getString(R.string.head_places), 1004);
        intent.putExtra("PICKUP_ADDRESS", mSourcePlace);
        intent.putExtra("DROP_ADDRESS", mDestination);
        intent.putExtra(AppConstants.KEY_BOOKING_TYPE, 200);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCallClick(AdvertiseVendorDetail shareData) {
        DualSimCall.doCallToMobileNumber(AdvertisementsActivity.this, shareData.getVendorContactNo());
    }

    private void doCreateDestinationPlaceObj(AdvertiseVendorDetail shareData) {
        // Builds a Places object from the advertisement's coordinates, using its address as both
        // name and address so GetFareCabList can show the drop point.
        LatLng latLng = new LatLng(shareData.getLatitude(), shareData.getLongitude());
        Place.Builder destination = Place.builder();
        destination.setLatLng(latLng);
        destination.setName(shareData.getAdvertiseAddress());
        destination.setAddress(shareData.getAdvertiseAddress());
        mDestination = destination.build();
    }

    @Override
    public void onSelectCategory(FilterCategoryData selectedCategoryList) {
        this.pageNo = 0;
        this.selectedCategoryId = selectedCategoryList.getId();
        // A picked category starts a new first call, so the results replace the list.
        isFirstCall = true;
        // Marks later scroll-driven page requests as category requests until a strip filter is
        // tapped again.
        isCategory = true;
        doCallVendorsListApi(this.selectedCategoryId, false, isFirstCall, true);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData != null) {
            Place addressList = resultData.getParcelable("RECEIVED_DATA");
            // Only results with the 1010 code used in onCreate are kept as the pickup place.
            if (resultCode == 1010) {
                mSourcePlace = addressList;
            }
        }
    }

    /**
     * This Link creates FireBase Dynamic link.
     */
    private void createReferralLink(String referralCode, AdvertiseVendorDetail shareData) {
        // Title and description are URI-encoded, while the referral code and banner path are
        // concatenated as they are. The ViewModel turns this long link into the short link
        // delivered as request 1013.
        String link = "https://links.example/?link=" + getString(R.string.domain_url)
                + referralCode + "&apn=com.torvalor.ov&st=" + Uri.encode(shareData.getVendorRegistrationName()) + "&sd=" + Uri.encode(shareData.getLikeCount() + " likes") + "&si=" + "https://files.example/file/" + shareData.getBannerImgUrl();
        vendorViewModel.doGetReferralLink(Uri.parse(link), 1013);
    }

    private void showConformationDialog() {
        // Yes opens registration and dismisses the sheet; No only dismisses it.
        showAlreadyRegisterMessageDialog = OVMessageBottomSheet.newInstance(new CustomDialogConfirmationInterfaces() {
            @Override
            public void callConfirmationDialogPositive() {
                doCallRegistrationActivity();
                showAlreadyRegisterMessageDialog.dismiss();
            }

            @Override
            public void callConfirmationDialogNegative() {
                showAlreadyRegisterMessageDialog.dismiss();
            }

        }, getString(R.string.app_name), getString(R.string.vendor_registration_alert_msg), getString(R.string.btn_yes), getString(R.string.btn_no), true, false, false);
        showAlreadyRegisterMessageDialog.show(getSupportFragmentManager(), showAlreadyRegisterMessageDialog.getTag());
    }

    private void doCallRegistrationActivity() {
        Intent intent = new Intent(AdvertisementsActivity.this, RegisterUserForAdvertisementActivity.class);
        // Passes the category list taken from the first list response, which is still empty if
        // that response has not arrived.
        intent.putParcelableArrayListExtra("CATEGORIES", this.categoryList);
        startActivity(intent);
    }
}
