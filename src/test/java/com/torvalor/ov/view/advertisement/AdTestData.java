package com.torvalor.ov.view.advertisement;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torvalor.ov.MainLooper;
import com.torvalor.ov.R;
import com.torvalor.ov.common.constant.AppInstance;
import com.torvalor.ov.common.preference.AppPreferencesManager;
import com.torvalor.ov.databinding.ItemVendorsDetailViewBinding;
import com.torvalor.ov.model.common.pojo.Rating;
import com.torvalor.ov.model.customer.Customer;
import com.torvalor.ov.view.advertisement.BottomSheet.CategoryBottomSheet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the advertisement tests share: a signed-in customer at a position in Bengaluru, the vendors stored in the mall's store, and the rows of a list as the user sees them.
 */
public final class AdTestData {

    /** The tests' vendors take the ids FIRST_ID…; storing them hides any earlier test's. */
    public static final int FIRST_ID = 9001;
    private static final int LAST_ID = 9010;

    private AdTestData() {
    }

    public static Customer signIn(String customerId) {
        Context context = RuntimeEnvironment.getApplication();
        Customer customer = new Customer();
        customer.setCustomerId(customerId);
        customer.setFirstName("Ravi");
        customer.setMobileNumber("9876500000");
        customer.setReferralCode("RAVI42");
        customer.setRatingDetails(new Rating());
        MainLooper.idleUntil(FirebaseAuth.getInstance().signInWithCustomToken(customerId)::isComplete);
        AppPreferencesManager.putString("AUTHORIZED_USER_FIREBASE_ID", customerId, context);
        AppInstance.getAppInstance().setAppCustomerInstance(customer, context);
        AppInstance.getAppInstance().setUserUpdatedLocation(context, 12.97, 77.59);
        return customer;
    }

    /**
     * Opens the ads screen as the carousel (filter id 2, index 1) or the upload screen (id 7, index
     * -1) does.
     */
    public static AdvertisementsActivity openAds(int id, int index) {
        return Robolectric.buildActivity(AdvertisementsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AdvertisementsActivity.class).putExtra("position", 0).putExtra("id", id).putExtra("index", index)).setup().get();
    }

    /**
     * An approved vendor of the category with the given number of likes (by other customers).
     */
    public static Map<String, Object> vendor(String name, String customerId, long categoryId, boolean ngo, int likes) {
        Map<String, Object> vendor = new HashMap<>();
        vendor.put("vendorRegistrationName", name);
        vendor.put("customerId", customerId);
        vendor.put("vendorContactNo", "9876511111");
        vendor.put("alternateContactNo", "9876522222");
        vendor.put("advertiseAddress", name + ", MG Road, Bengaluru");
        vendor.put("latitude", 12.975);
        vendor.put("longitude", 77.605);
        vendor.put("isNgo", ngo);
        vendor.put("categoryFilter", category(categoryId));
        vendor.put("verificationStatus", 11);
        vendor.put("bannerImgUrl", "vendors/banner.jpg");
        vendor.put("url", new ArrayList<>());
        vendor.put("likedBy", new ArrayList<>(Collections.nCopies(likes, "CUS-LIKER")));
        return vendor;
    }

    private static Map<String, Object> category(long id) {
        Map<String, Object> category = new HashMap<>();
        category.put("id", id);
        category.put("filterName", id == 101 ? "Food" : id == 105 ? "Services" : "Grocery");
        return category;
    }

    /**
     * Stores the vendors under the ids FIRST_ID… in order; the rest of the tests' ids are put out
     * of sight (in review, of nobody).
     */
    @SafeVarargs
    public static void storeVendors(Map<String, Object>... vendors) {
        for (int id = FIRST_ID; id <= LAST_ID; id++) {
            Map<String, Object> vendor = id - FIRST_ID < vendors.length ? vendors[id - FIRST_ID]
                    : vendor("Gone", "CUS-NOBODY", 102, false, 0);
            vendor.put("id", id);
            if (id - FIRST_ID >= vendors.length) {
                vendor.put("verificationStatus", 10);
            }
            FirebaseFirestore.getInstance().collection("mall_vendors").document(String.valueOf(id)).set(vendor);
        }
    }

    /**
     * The stored vendor of the id, as it is now.
     */
    public static Map<String, Object> stored(long id) {
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().collection("mall_vendors").document(String.valueOf(id)).get();
        MainLooper.idleUntil(read::isComplete);
        return read.getResult().getData();
    }

    /**
     * The binding of the list's row at the position, once laid out on screen.
     */
    public static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Taps the category at the position in the shown category sheet. The sheet's list gets no
     * layout manager (app:layoutManager is lost: the first commit's R lacks its attr id), so it
     * lays out no rows; the row is made and bound by its adapter in a plain parent instead.
     */
    public static void pickCategory(FragmentActivity activity, int position) {
        MainLooper.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(CategoryBottomSheet.class::isInstance));
        Fragment sheet = activity.getSupportFragmentManager().getFragments().stream().filter(CategoryBottomSheet.class::isInstance).findFirst().get();
        RecyclerView categories = sheet.requireView().findViewById(R.id.category_recycler);
        RecyclerView.ViewHolder row = categories.getAdapter().createViewHolder(new FrameLayout(activity), 0);
        categories.getAdapter().bindViewHolder(row, position);
        row.itemView.performClick();
    }

    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(AdTestData.<ItemVendorsDetailViewBinding>row(list, i).getAdUserData().getVendorRegistrationName());
        }
        return names;
    }
}
