/*
 * Maps layout resource ids and view tags to the binding classes for this module's data-binding
 * layouts. A static sparse table turns each layout resource id into a dense local number from 1 to
 * 104. getDataBinder switches on that number, checks the root view's tag against the one string
 * expected for that layout, and constructs the matching binding class. Numbers 1 to 50 are
 * resolved in the main switch, and 51 to 100 and 101 to 104 in two helper methods picked by
 * integer division. Reverse lookups turn a tag into a resource id and a variable id into its name,
 * and collectDependencies returns two further mappers.
 */
package com.torvalor.ov;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvalor.ov.databinding.ActivityAboutBindingImpl;
import com.torvalor.ov.databinding.ActivityAddAccountBindingImpl;
import com.torvalor.ov.databinding.ActivityAddComplaintBindingImpl;
import com.torvalor.ov.databinding.ActivityAdvertisementsBindingImpl;
import com.torvalor.ov.databinding.ActivityApplyCouponBindingImpl;
import com.torvalor.ov.databinding.ActivityBookingListBindingImpl;
import com.torvalor.ov.databinding.ActivityCameraBindingImpl;
import com.torvalor.ov.databinding.ActivityCameraPreviewBindingImpl;
import com.torvalor.ov.databinding.ActivityComplaintDetailBindingImpl;
import com.torvalor.ov.databinding.ActivityEditProfileBindingImpl;
import com.torvalor.ov.databinding.ActivityEmergencyContactsBindingImpl;
import com.torvalor.ov.databinding.ActivityFareDetailsAndPaymentBindingImpl;
import com.torvalor.ov.databinding.ActivityGalleryBindingImpl;
import com.torvalor.ov.databinding.ActivityHelpBindingImpl;
import com.torvalor.ov.databinding.ActivityHowTOEarnBindingImpl;
import com.torvalor.ov.databinding.ActivityLoginBindingImpl;
import com.torvalor.ov.databinding.ActivityMainBindingImpl;
import com.torvalor.ov.databinding.ActivityMyRewardsBindingImpl;
import com.torvalor.ov.databinding.ActivityMyTripsBindingImpl;
import com.torvalor.ov.databinding.ActivityNotificationsBindingImpl;
import com.torvalor.ov.databinding.ActivityOffersBindingImpl;
import com.torvalor.ov.databinding.ActivityOutstationBookingConfirmBindingImpl;
import com.torvalor.ov.databinding.ActivityPlaceOrLocationSelectionBindingImpl;
import com.torvalor.ov.databinding.ActivityRegisterBindingImpl;
import com.torvalor.ov.databinding.ActivityRegisterUserForAdvertiesmentBindingImpl;
import com.torvalor.ov.databinding.ActivityRentalBookingBindingImpl;
import com.torvalor.ov.databinding.ActivityReviewOutstationBookingNewBindingImpl;
import com.torvalor.ov.databinding.ActivityReviewOutstationFareBindingImpl;
import com.torvalor.ov.databinding.ActivityReviewYourTripBindingImpl;
import com.torvalor.ov.databinding.ActivityRewardCouponsBindingImpl;
import com.torvalor.ov.databinding.ActivitySavedPlaceBindingImpl;
import com.torvalor.ov.databinding.ActivitySelectDateCalendarBindingImpl;
import com.torvalor.ov.databinding.ActivitySelectEmergencyContactBindingImpl;
import com.torvalor.ov.databinding.ActivitySplashScreenBindingImpl;
import com.torvalor.ov.databinding.ActivityTakeATourBindingImpl;
import com.torvalor.ov.databinding.ActivityTripDetailsBindingImpl;
import com.torvalor.ov.databinding.ActivityTurnOffGpsBindingImpl;
import com.torvalor.ov.databinding.ActivityUpdateEmailAddressBindingImpl;
import com.torvalor.ov.databinding.ActivityUpdatePhoneNumberBindingImpl;
import com.torvalor.ov.databinding.ActivityUploadVendorImagesBindingImpl;
import com.torvalor.ov.databinding.ActivityVerifyMobileBindingImpl;
import com.torvalor.ov.databinding.AppBarMainBindingImpl;
import com.torvalor.ov.databinding.AutocompletePlaceSearchBindingImpl;
import com.torvalor.ov.databinding.BottomsheetCabtypeDetailsBindingImpl;
import com.torvalor.ov.databinding.BottomsheetCustomMessageboxBindingImpl;
import com.torvalor.ov.databinding.BottomsheetDriverDetailsBindingImpl;
import com.torvalor.ov.databinding.ChoosePaymentModeForBookingBindingImpl;
import com.torvalor.ov.databinding.ContentMainBindingImpl;
import com.torvalor.ov.databinding.DashboardFragmentBindingImpl;
import com.torvalor.ov.databinding.DashboardTabItemUiBindingImpl;
import com.torvalor.ov.databinding.DashboardTabUiBindingImpl;
import com.torvalor.ov.databinding.DialogCancelBookingBindingImpl;
import com.torvalor.ov.databinding.DialogFareDetailsBindingImpl;
import com.torvalor.ov.databinding.DialogForShareAppBindingImpl;
import com.torvalor.ov.databinding.DialogIssueListBindingImpl;
import com.torvalor.ov.databinding.DialogReasonForCancellationBindingImpl;
import com.torvalor.ov.databinding.DialogRewardCouponDetailBindingImpl;
import com.torvalor.ov.databinding.DialogSetFavouriteLocationBindingImpl;
import com.torvalor.ov.databinding.DialogTransactionDetailsBindingImpl;
import com.torvalor.ov.databinding.DialogUpdateNameBindingImpl;
import com.torvalor.ov.databinding.DialogueImagePreviewBindingImpl;
import com.torvalor.ov.databinding.FragmentCategoryBottomSheetBindingImpl;
import com.torvalor.ov.databinding.FragmentSavePlaceNameBottomSheetBindingImpl;
import com.torvalor.ov.databinding.GetFareOnCablistBindingImpl;
import com.torvalor.ov.databinding.ItemAdImagesBindingImpl;
import com.torvalor.ov.databinding.ItemAdvertisementViewBindingImpl;
import com.torvalor.ov.databinding.ItemAutocompleteSearchBindingImpl;
import com.torvalor.ov.databinding.ItemBookingListBindingImpl;
import com.torvalor.ov.databinding.ItemCabListBindingImpl;
import com.torvalor.ov.databinding.ItemCategoriesViewBindingImpl;
import com.torvalor.ov.databinding.ItemCategoryViewBindingImpl;
import com.torvalor.ov.databinding.ItemCommentListBindingImpl;
import com.torvalor.ov.databinding.ItemComplaintListBindingImpl;
import com.torvalor.ov.databinding.ItemCouponListBindingImpl;
import com.torvalor.ov.databinding.ItemEmergencyContactListBindingImpl;
import com.torvalor.ov.databinding.ItemFilterViewBindingImpl;
import com.torvalor.ov.databinding.ItemIssueListBindingImpl;
import com.torvalor.ov.databinding.ItemMyTripListBindingImpl;
import com.torvalor.ov.databinding.ItemNotificationListBindingImpl;
import com.torvalor.ov.databinding.ItemOfferBindingImpl;
import com.torvalor.ov.databinding.ItemPoliciesBindingImpl;
import com.torvalor.ov.databinding.ItemReasonListBindingImpl;
import com.torvalor.ov.databinding.ItemRegularbookingCabListBindingImpl;
import com.torvalor.ov.databinding.ItemRentalPackageBindingImpl;
import com.torvalor.ov.databinding.ItemRewardCouponListBindingImpl;
import com.torvalor.ov.databinding.ItemRewardListBindingImpl;
import com.torvalor.ov.databinding.ItemSavedPlaceBindingImpl;
import com.torvalor.ov.databinding.ItemSearchedHistoryBindingImpl;
import com.torvalor.ov.databinding.ItemSelectEmergencyContactListBindingImpl;
import com.torvalor.ov.databinding.ItemSelectImageViewBindingImpl;
import com.torvalor.ov.databinding.ItemTourImageBindingImpl;
import com.torvalor.ov.databinding.ItemUploadImageViewBindingImpl;
import com.torvalor.ov.databinding.ItemVendorsDetailViewBindingImpl;
import com.torvalor.ov.databinding.ItemViewAllTextBindingImpl;
import com.torvalor.ov.databinding.ItemYoutubeVideoListBindingImpl;
import com.torvalor.ov.databinding.NavHeaderMainBindingImpl;
import com.torvalor.ov.databinding.OnTripFragmentBindingImpl;
import com.torvalor.ov.databinding.OutstationDialogFareBreakupDetailsBindingImpl;
import com.torvalor.ov.databinding.OutstationOtpLayoutBindingImpl;
import com.torvalor.ov.databinding.PickUpAndDropLocationBindingImpl;
import com.torvalor.ov.databinding.RentalDialogFareBreakupDetailsBindingImpl;
import com.torvalor.ov.databinding.RequiredLocationPermissionBindingImpl;
import com.torvalor.ov.databinding.RowGalleryPicsBindingImpl;
import com.torvalor.ov.databinding.SelectTimeLabelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance state; every table is static and filled once in a static initializer, so all
 * instances read the same data. Four pieces must stay in step for each layout: a LAYOUT_ constant,
 * its entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case that tests the tag, and the same tag as a
 * key in InnerLayoutIdLookup. If the tag literal in a case and the key in InnerLayoutIdLookup
 * drift apart, getLayoutId and getDataBinder disagree about which tag a layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * is kept free to mean that a resource id does not belong to this mapper. The numbers follow the
   * layouts sorted by resource name, with no gaps from 1 to 104.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYADDCOMPLAINT = 3;

  private static final int LAYOUT_ACTIVITYADVERTISEMENTS = 4;

  private static final int LAYOUT_ACTIVITYAPPLYCOUPON = 5;

  private static final int LAYOUT_ACTIVITYBOOKINGLIST = 6;

  private static final int LAYOUT_ACTIVITYCAMERA = 7;

  private static final int LAYOUT_ACTIVITYCAMERAPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYCOMPLAINTDETAIL = 9;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 10;

  private static final int LAYOUT_ACTIVITYEMERGENCYCONTACTS = 11;

  private static final int LAYOUT_ACTIVITYFAREDETAILSANDPAYMENT = 12;

  private static final int LAYOUT_ACTIVITYGALLERY = 13;

  private static final int LAYOUT_ACTIVITYHELP = 14;

  /**
   * The resource and tag spell this layout activity_how_t_o_earn, with the capitalised word split
   * by underscores, while the binding class is ActivityHowTOEarnBindingImpl; a tag written as
   * activity_how_to_earn would not match the case that uses this constant.
   */
  private static final int LAYOUT_ACTIVITYHOWTOEARN = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  private static final int LAYOUT_ACTIVITYMYREWARDS = 18;

  private static final int LAYOUT_ACTIVITYMYTRIPS = 19;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 20;

  private static final int LAYOUT_ACTIVITYOFFERS = 21;

  private static final int LAYOUT_ACTIVITYOUTSTATIONBOOKINGCONFIRM = 22;

  private static final int LAYOUT_ACTIVITYPLACEORLOCATIONSELECTION = 23;

  private static final int LAYOUT_ACTIVITYREGISTER = 24;

  private static final int LAYOUT_ACTIVITYREGISTERUSERFORADVERTIESMENT = 25;

  private static final int LAYOUT_ACTIVITYRENTALBOOKING = 26;

  private static final int LAYOUT_ACTIVITYREVIEWOUTSTATIONBOOKINGNEW = 27;

  private static final int LAYOUT_ACTIVITYREVIEWOUTSTATIONFARE = 28;

  private static final int LAYOUT_ACTIVITYREVIEWYOURTRIP = 29;

  private static final int LAYOUT_ACTIVITYREWARDCOUPONS = 30;

  private static final int LAYOUT_ACTIVITYSAVEDPLACE = 31;

  private static final int LAYOUT_ACTIVITYSELECTDATECALENDAR = 32;

  private static final int LAYOUT_ACTIVITYSELECTEMERGENCYCONTACT = 33;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 34;

  private static final int LAYOUT_ACTIVITYTAKEATOUR = 35;

  private static final int LAYOUT_ACTIVITYTRIPDETAILS = 36;

  private static final int LAYOUT_ACTIVITYTURNOFFGPS = 37;

  private static final int LAYOUT_ACTIVITYUPDATEEMAILADDRESS = 38;

  private static final int LAYOUT_ACTIVITYUPDATEPHONENUMBER = 39;

  private static final int LAYOUT_ACTIVITYUPLOADVENDORIMAGES = 40;

  private static final int LAYOUT_ACTIVITYVERIFYMOBILE = 41;

  /**
   * Numbers 1 to 41 are the activity_ layouts; 42 starts the remaining layouts, which continue the
   * same sorted sequence.
   */
  private static final int LAYOUT_APPBARMAIN = 42;

  private static final int LAYOUT_AUTOCOMPLETEPLACESEARCH = 43;

  private static final int LAYOUT_BOTTOMSHEETCABTYPEDETAILS = 44;

  private static final int LAYOUT_BOTTOMSHEETCUSTOMMESSAGEBOX = 45;

  private static final int LAYOUT_BOTTOMSHEETDRIVERDETAILS = 46;

  private static final int LAYOUT_CHOOSEPAYMENTMODEFORBOOKING = 47;

  private static final int LAYOUT_CONTENTMAIN = 48;

  private static final int LAYOUT_DASHBOARDFRAGMENT = 49;

  /**
   * 50 is the highest number the main switch in getDataBinder handles itself; (50 - 1) / 50 is 0,
   * so this layout is never routed to a helper.
   */
  private static final int LAYOUT_DASHBOARDTABITEMUI = 50;

  /**
   * 51 is the first number handled by internalGetViewDataBinding0, because (51 - 1) / 50 = 1; its
   * case lives in that helper, not in the main switch.
   */
  private static final int LAYOUT_DASHBOARDTABUI = 51;

  private static final int LAYOUT_DIALOGCANCELBOOKING = 52;

  private static final int LAYOUT_DIALOGFAREDETAILS = 53;

  private static final int LAYOUT_DIALOGFORSHAREAPP = 54;

  private static final int LAYOUT_DIALOGISSUELIST = 55;

  private static final int LAYOUT_DIALOGREASONFORCANCELLATION = 56;

  private static final int LAYOUT_DIALOGREWARDCOUPONDETAIL = 57;

  private static final int LAYOUT_DIALOGSETFAVOURITELOCATION = 58;

  private static final int LAYOUT_DIALOGTRANSACTIONDETAILS = 59;

  private static final int LAYOUT_DIALOGUPDATENAME = 60;

  private static final int LAYOUT_DIALOGUEIMAGEPREVIEW = 61;

  private static final int LAYOUT_FRAGMENTCATEGORYBOTTOMSHEET = 62;

  private static final int LAYOUT_FRAGMENTSAVEPLACENAMEBOTTOMSHEET = 63;

  private static final int LAYOUT_GETFAREONCABLIST = 64;

  /**
   * Numbers 65 to 95 are the item_ layouts, all inside the first helper's block of 51 to 100.
   */
  private static final int LAYOUT_ITEMADIMAGES = 65;

  private static final int LAYOUT_ITEMADVERTISEMENTVIEW = 66;

  private static final int LAYOUT_ITEMAUTOCOMPLETESEARCH = 67;

  private static final int LAYOUT_ITEMBOOKINGLIST = 68;

  private static final int LAYOUT_ITEMCABLIST = 69;

  private static final int LAYOUT_ITEMCATEGORIESVIEW = 70;

  private static final int LAYOUT_ITEMCATEGORYVIEW = 71;

  private static final int LAYOUT_ITEMCOMMENTLIST = 72;

  private static final int LAYOUT_ITEMCOMPLAINTLIST = 73;

  private static final int LAYOUT_ITEMCOUPONLIST = 74;

  private static final int LAYOUT_ITEMEMERGENCYCONTACTLIST = 75;

  private static final int LAYOUT_ITEMFILTERVIEW = 76;

  private static final int LAYOUT_ITEMISSUELIST = 77;

  private static final int LAYOUT_ITEMMYTRIPLIST = 78;

  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 79;

  private static final int LAYOUT_ITEMOFFER = 80;

  private static final int LAYOUT_ITEMPOLICIES = 81;

  private static final int LAYOUT_ITEMREASONLIST = 82;

  private static final int LAYOUT_ITEMREGULARBOOKINGCABLIST = 83;

  private static final int LAYOUT_ITEMRENTALPACKAGE = 84;

  private static final int LAYOUT_ITEMREWARDCOUPONLIST = 85;

  private static final int LAYOUT_ITEMREWARDLIST = 86;

  private static final int LAYOUT_ITEMSAVEDPLACE = 87;

  private static final int LAYOUT_ITEMSEARCHEDHISTORY = 88;

  private static final int LAYOUT_ITEMSELECTEMERGENCYCONTACTLIST = 89;

  private static final int LAYOUT_ITEMSELECTIMAGEVIEW = 90;

  private static final int LAYOUT_ITEMTOURIMAGE = 91;

  private static final int LAYOUT_ITEMUPLOADIMAGEVIEW = 92;

  private static final int LAYOUT_ITEMVENDORSDETAILVIEW = 93;

  private static final int LAYOUT_ITEMVIEWALLTEXT = 94;

  private static final int LAYOUT_ITEMYOUTUBEVIDEOLIST = 95;

  private static final int LAYOUT_NAVHEADERMAIN = 96;

  private static final int LAYOUT_ONTRIPFRAGMENT = 97;

  private static final int LAYOUT_OUTSTATIONDIALOGFAREBREAKUPDETAILS = 98;

  private static final int LAYOUT_OUTSTATIONOTPLAYOUT = 99;

  /**
   * 100 is the last number of the first helper block: (100 - 1) / 50 = 1, while 101 gives 2.
   */
  private static final int LAYOUT_PICKUPANDDROPLOCATION = 100;

  /**
   * 101 opens the block handled by internalGetViewDataBinding1, as (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_RENTALDIALOGFAREBREAKUPDETAILS = 101;

  private static final int LAYOUT_REQUIREDLOCATIONPERMISSION = 102;

  private static final int LAYOUT_ROWGALLERYPICS = 103;

  /**
   * 104 is the highest local number and equals the initial capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A layout added as 105 would fall into
   * the second helper block, whose index of 2 covers every number from 101 to 150.
   */
  private static final int LAYOUT_SELECTTIMELABEL = 104;

  /**
   * Translates an R.layout id, whose value is assigned at build time and is neither small nor
   * contiguous, into the dense local number the switch statements use. Sized for the 104 entries
   * put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(104);

  static {
    // Filled once during class initialisation, which Java completes before any method of this
    // class can read the table. Example: R.layout.activity_about maps to 1, so a lookup of that id
    // yields LAYOUT_ACTIVITYABOUT and selects the first case of the main switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_account, LAYOUT_ACTIVITYADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_complaint, LAYOUT_ACTIVITYADDCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertisements, LAYOUT_ACTIVITYADVERTISEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_coupon, LAYOUT_ACTIVITYAPPLYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_list, LAYOUT_ACTIVITYBOOKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_preview, LAYOUT_ACTIVITYCAMERAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_detail, LAYOUT_ACTIVITYCOMPLAINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emergency_contacts, LAYOUT_ACTIVITYEMERGENCYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fare_details_and_payment, LAYOUT_ACTIVITYFAREDETAILSANDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_how_t_o_earn, LAYOUT_ACTIVITYHOWTOEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_rewards, LAYOUT_ACTIVITYMYREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_trips, LAYOUT_ACTIVITYMYTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offers, LAYOUT_ACTIVITYOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outstation_booking_confirm, LAYOUT_ACTIVITYOUTSTATIONBOOKINGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_or_location_selection, LAYOUT_ACTIVITYPLACEORLOCATIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_user_for_advertiesment, LAYOUT_ACTIVITYREGISTERUSERFORADVERTIESMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rental_booking, LAYOUT_ACTIVITYRENTALBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_outstation_booking_new, LAYOUT_ACTIVITYREVIEWOUTSTATIONBOOKINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_outstation_fare, LAYOUT_ACTIVITYREVIEWOUTSTATIONFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_your_trip, LAYOUT_ACTIVITYREVIEWYOURTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_coupons, LAYOUT_ACTIVITYREWARDCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved_place, LAYOUT_ACTIVITYSAVEDPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_date_calendar, LAYOUT_ACTIVITYSELECTDATECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_emergency_contact, LAYOUT_ACTIVITYSELECTEMERGENCYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_a_tour, LAYOUT_ACTIVITYTAKEATOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_details, LAYOUT_ACTIVITYTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_turn_off_gps, LAYOUT_ACTIVITYTURNOFFGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_email_address, LAYOUT_ACTIVITYUPDATEEMAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_phone_number, LAYOUT_ACTIVITYUPDATEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_vendor_images, LAYOUT_ACTIVITYUPLOADVENDORIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_mobile, LAYOUT_ACTIVITYVERIFYMOBILE);
    // The constants only need to be unique and positive for the lookups to work; their values
    // matter beyond that because the block number (n - 1) / 50 decides whether a case must sit in
    // the main switch or in one of the helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.autocomplete_place_search, LAYOUT_AUTOCOMPLETEPLACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_cabtype_details, LAYOUT_BOTTOMSHEETCABTYPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_custom_messagebox, LAYOUT_BOTTOMSHEETCUSTOMMESSAGEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_driver_details, LAYOUT_BOTTOMSHEETDRIVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_payment_mode_for_booking, LAYOUT_CHOOSEPAYMENTMODEFORBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_fragment, LAYOUT_DASHBOARDFRAGMENT);
    // dashboard_tab_item_ui sorts before dashboard_tab_ui, which is why the item layout is number
    // 50, handled in the main switch, and the tab layout is 51, handled in the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_tab_item_ui, LAYOUT_DASHBOARDTABITEMUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_tab_ui, LAYOUT_DASHBOARDTABUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_booking, LAYOUT_DIALOGCANCELBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fare_details, LAYOUT_DIALOGFAREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_for_share_app, LAYOUT_DIALOGFORSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_issue_list, LAYOUT_DIALOGISSUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reason_for_cancellation, LAYOUT_DIALOGREASONFORCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_coupon_detail, LAYOUT_DIALOGREWARDCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_favourite_location, LAYOUT_DIALOGSETFAVOURITELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transaction_details, LAYOUT_DIALOGTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_name, LAYOUT_DIALOGUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogue_image_preview, LAYOUT_DIALOGUEIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_bottom_sheet, LAYOUT_FRAGMENTCATEGORYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_place_name_bottom_sheet, LAYOUT_FRAGMENTSAVEPLACENAMEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_fare_on_cablist, LAYOUT_GETFAREONCABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_images, LAYOUT_ITEMADIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advertisement_view, LAYOUT_ITEMADVERTISEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete_search, LAYOUT_ITEMAUTOCOMPLETESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_list, LAYOUT_ITEMBOOKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cab_list, LAYOUT_ITEMCABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categories_view, LAYOUT_ITEMCATEGORIESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_view, LAYOUT_ITEMCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_complaint_list, LAYOUT_ITEMCOMPLAINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_list, LAYOUT_ITEMCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emergency_contact_list, LAYOUT_ITEMEMERGENCYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_view, LAYOUT_ITEMFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_issue_list, LAYOUT_ITEMISSUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_trip_list, LAYOUT_ITEMMYTRIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer, LAYOUT_ITEMOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_policies, LAYOUT_ITEMPOLICIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reason_list, LAYOUT_ITEMREASONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_regularbooking_cab_list, LAYOUT_ITEMREGULARBOOKINGCABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rental_package, LAYOUT_ITEMRENTALPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_coupon_list, LAYOUT_ITEMREWARDCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_list, LAYOUT_ITEMREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_place, LAYOUT_ITEMSAVEDPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_searched_history, LAYOUT_ITEMSEARCHEDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_emergency_contact_list, LAYOUT_ITEMSELECTEMERGENCYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_image_view, LAYOUT_ITEMSELECTIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tour_image, LAYOUT_ITEMTOURIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upload_image_view, LAYOUT_ITEMUPLOADIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vendors_detail_view, LAYOUT_ITEMVENDORSDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all_text, LAYOUT_ITEMVIEWALLTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_youtube_video_list, LAYOUT_ITEMYOUTUBEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_trip_fragment, LAYOUT_ONTRIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.outstation_dialog_fare_breakup_details, LAYOUT_OUTSTATIONDIALOGFAREBREAKUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.outstation_otp_layout, LAYOUT_OUTSTATIONOTPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_up_and_drop_location, LAYOUT_PICKUPANDDROPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rental_dialog_fare_breakup_details, LAYOUT_RENTALDIALOGFAREBREAKUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.required_location_permission, LAYOUT_REQUIREDLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gallery_pics, LAYOUT_ROWGALLERYPICS);
    // The last entry maps select_time_label to 104. Any resource id not put here reads back as 0,
    // which both getDataBinder overloads treat as a layout this mapper does not handle.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_time_label, LAYOUT_SELECTTIMELABEL);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is first mapped to a local
   * number; 0 means the layout is not one of this mapper's, and the method returns null. For a
   * known layout the root view must carry a tag, which is compared with the one tag string for
   * that layout; a match constructs the binding from the given component and view. Example:
   * layoutId R.layout.activity_login gives 16, and a tag of "layout/activity_login_0" returns a
   * new ActivityLoginBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with no default returns 0 for an id that was never put, so an unknown
    // layout yields 0 here instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every local number is positive, so this test fails only for the 0 that marks an unknown id;
    // such calls skip the tag check and end at the final return null.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view passed in, and every case, including those in the
      // helpers, compares against this one value.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException before any case runs, so the string
      // comparisons below never see null, and the helpers can rely on a non-null tag without
      // checking again.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only numbers 1 to 50 have cases here. For 51 to 104 no case matches, control leaves the
      // switch, and the block number computed below picks a helper.
      switch(localizedLayoutId) {
        // Each case follows one pattern: an exact, case-sensitive match of the tag against the
        // expected literal returns a new binding, and any other tag throws
        // IllegalArgumentException naming the layout and showing the received tag through its
        // toString. A tag that is not a String at all also fails, since String.equals returns
        // false for any non-String argument.
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal must equal the whole tag character for character; a tag of another layout,
          // such as "layout/activity_add_account_0" on a view inflated for activity_about, is
          // rejected.
          if ("layout/activity_about_0".equals(tag)) {
            // The binding is constructed with the caller's component and the same view whose tag
            // was just checked; whatever the constructor does with the view happens inside that
            // class.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Throwing here keeps a known layout with a wrong tag apart from an unknown layout,
          // which this method reports by returning null instead.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDACCOUNT: {
          if ("layout/activity_add_account_0".equals(tag)) {
            return new ActivityAddAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCOMPLAINT: {
          if ("layout/activity_add_complaint_0".equals(tag)) {
            return new ActivityAddComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTISEMENTS: {
          if ("layout/activity_advertisements_0".equals(tag)) {
            return new ActivityAdvertisementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertisements is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCOUPON: {
          if ("layout/activity_apply_coupon_0".equals(tag)) {
            return new ActivityApplyCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKINGLIST: {
          if ("layout/activity_booking_list_0".equals(tag)) {
            return new ActivityBookingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAPREVIEW: {
          if ("layout/activity_camera_preview_0".equals(tag)) {
            return new ActivityCameraPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTDETAIL: {
          if ("layout/activity_complaint_detail_0".equals(tag)) {
            return new ActivityComplaintDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMERGENCYCONTACTS: {
          if ("layout/activity_emergency_contacts_0".equals(tag)) {
            return new ActivityEmergencyContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emergency_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAREDETAILSANDPAYMENT: {
          if ("layout/activity_fare_details_and_payment_0".equals(tag)) {
            return new ActivityFareDetailsAndPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fare_details_and_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new ActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOWTOEARN: {
          // The literal keeps the resource spelling activity_how_t_o_earn; renaming the layout
          // means changing this literal, the exception text, the lookup entry and the key in
          // InnerLayoutIdLookup together.
          if ("layout/activity_how_t_o_earn_0".equals(tag)) {
            return new ActivityHowTOEarnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_t_o_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYREWARDS: {
          if ("layout/activity_my_rewards_0".equals(tag)) {
            return new ActivityMyRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTRIPS: {
          if ("layout/activity_my_trips_0".equals(tag)) {
            return new ActivityMyTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFERS: {
          if ("layout/activity_offers_0".equals(tag)) {
            return new ActivityOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTSTATIONBOOKINGCONFIRM: {
          if ("layout/activity_outstation_booking_confirm_0".equals(tag)) {
            return new ActivityOutstationBookingConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outstation_booking_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACEORLOCATIONSELECTION: {
          if ("layout/activity_place_or_location_selection_0".equals(tag)) {
            return new ActivityPlaceOrLocationSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_or_location_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          // Tags of activity_register and activity_register_user_for_advertiesment share a prefix,
          // but equals compares whole strings, so neither is accepted for the other.
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERUSERFORADVERTIESMENT: {
          if ("layout/activity_register_user_for_advertiesment_0".equals(tag)) {
            return new ActivityRegisterUserForAdvertiesmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_user_for_advertiesment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENTALBOOKING: {
          if ("layout/activity_rental_booking_0".equals(tag)) {
            return new ActivityRentalBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rental_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWOUTSTATIONBOOKINGNEW: {
          if ("layout/activity_review_outstation_booking_new_0".equals(tag)) {
            return new ActivityReviewOutstationBookingNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_outstation_booking_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWOUTSTATIONFARE: {
          if ("layout/activity_review_outstation_fare_0".equals(tag)) {
            return new ActivityReviewOutstationFareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_outstation_fare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWYOURTRIP: {
          if ("layout/activity_review_your_trip_0".equals(tag)) {
            return new ActivityReviewYourTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_your_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDCOUPONS: {
          if ("layout/activity_reward_coupons_0".equals(tag)) {
            return new ActivityRewardCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEDPLACE: {
          if ("layout/activity_saved_place_0".equals(tag)) {
            return new ActivitySavedPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTDATECALENDAR: {
          if ("layout/activity_select_date_calendar_0".equals(tag)) {
            return new ActivitySelectDateCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_date_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEMERGENCYCONTACT: {
          if ("layout/activity_select_emergency_contact_0".equals(tag)) {
            return new ActivitySelectEmergencyContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_emergency_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEATOUR: {
          if ("layout/activity_take_a_tour_0".equals(tag)) {
            return new ActivityTakeATourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_a_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIPDETAILS: {
          if ("layout/activity_trip_details_0".equals(tag)) {
            return new ActivityTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNOFFGPS: {
          if ("layout/activity_turn_off_gps_0".equals(tag)) {
            return new ActivityTurnOffGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turn_off_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEEMAILADDRESS: {
          if ("layout/activity_update_email_address_0".equals(tag)) {
            return new ActivityUpdateEmailAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_email_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPHONENUMBER: {
          if ("layout/activity_update_phone_number_0".equals(tag)) {
            return new ActivityUpdatePhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADVENDORIMAGES: {
          if ("layout/activity_upload_vendor_images_0".equals(tag)) {
            return new ActivityUploadVendorImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_vendor_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYMOBILE: {
          if ("layout/activity_verify_mobile_0".equals(tag)) {
            return new ActivityVerifyMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOCOMPLETEPLACESEARCH: {
          if ("layout/autocomplete_place_search_0".equals(tag)) {
            return new AutocompletePlaceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for autocomplete_place_search is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCABTYPEDETAILS: {
          if ("layout/bottomsheet_cabtype_details_0".equals(tag)) {
            return new BottomsheetCabtypeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_cabtype_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCUSTOMMESSAGEBOX: {
          if ("layout/bottomsheet_custom_messagebox_0".equals(tag)) {
            return new BottomsheetCustomMessageboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_custom_messagebox is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDRIVERDETAILS: {
          if ("layout/bottomsheet_driver_details_0".equals(tag)) {
            return new BottomsheetDriverDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_driver_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPAYMENTMODEFORBOOKING: {
          if ("layout/choose_payment_mode_for_booking_0".equals(tag)) {
            return new ChoosePaymentModeForBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_payment_mode_for_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDFRAGMENT: {
          if ("layout/dashboard_fragment_0".equals(tag)) {
            return new DashboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
        }
        // Case 50 is the last one handled directly. Each case either returns or throws, so
        // execution reaches the division below only when no case in this switch matched.
        case  LAYOUT_DASHBOARDTABITEMUI: {
          if ("layout/dashboard_tab_item_ui_0".equals(tag)) {
            return new DashboardTabItemUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_tab_item_ui is invalid. Received: " + tag);
        }
      }
      // Layouts past the first 50 are handled in blocks of 50 by the helpers below.
      int index = (localizedLayoutId - 1) / 50;
      // For 51 to 100, (n - 1) / 50 is 1: 51 gives 50 / 50 = 1 and 100 gives 99 / 50 = 1. Those
      // numbers go to the first helper together with the tag already read and checked for null.
      if(index == 1) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // For 101 to 104, (n - 1) / 50 is 2, for example 104 gives 103 / 50 = 2, so the second
      // helper takes them.
      if(index == 2) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown resource id, and for a positive number whose block is neither 1 nor
    // 2, which no current constant produces because the highest is 104.
    return null;
  }

  /**
   * Handles local numbers 51 to 100 with the same match-or-throw rule as the main switch. It takes
   * the tag as a parameter instead of reading view.getTag() again, so the value tested is the one
   * the caller has already confirmed is not null.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case returns a binding or throws, so leaving this switch means the number was outside
    // 51 to 100.
    switch(localizedLayoutId) {
        // Number 51, the first of this block, reached because (51 - 1) / 50 = 1.
        case  LAYOUT_DASHBOARDTABUI: {
          if ("layout/dashboard_tab_ui_0".equals(tag)) {
            return new DashboardTabUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_tab_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELBOOKING: {
          if ("layout/dialog_cancel_booking_0".equals(tag)) {
            return new DialogCancelBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFAREDETAILS: {
          if ("layout/dialog_fare_details_0".equals(tag)) {
            return new DialogFareDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fare_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORSHAREAPP: {
          if ("layout/dialog_for_share_app_0".equals(tag)) {
            return new DialogForShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_for_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGISSUELIST: {
          if ("layout/dialog_issue_list_0".equals(tag)) {
            return new DialogIssueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_issue_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREASONFORCANCELLATION: {
          if ("layout/dialog_reason_for_cancellation_0".equals(tag)) {
            return new DialogReasonForCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reason_for_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDCOUPONDETAIL: {
          if ("layout/dialog_reward_coupon_detail_0".equals(tag)) {
            return new DialogRewardCouponDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_coupon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSETFAVOURITELOCATION: {
          if ("layout/dialog_set_favourite_location_0".equals(tag)) {
            return new DialogSetFavouriteLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_favourite_location is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSACTIONDETAILS: {
          if ("layout/dialog_transaction_details_0".equals(tag)) {
            return new DialogTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATENAME: {
          if ("layout/dialog_update_name_0".equals(tag)) {
            return new DialogUpdateNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_name is invalid. Received: " + tag);
        }
        // The resource is spelt dialogue_image_preview, unlike the dialog_ names before it, and
        // the tag literal must keep that spelling; sorting by name places it after
        // dialog_update_name because the underscore sorts before the letter u.
        case  LAYOUT_DIALOGUEIMAGEPREVIEW: {
          if ("layout/dialogue_image_preview_0".equals(tag)) {
            return new DialogueImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogue_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYBOTTOMSHEET: {
          if ("layout/fragment_category_bottom_sheet_0".equals(tag)) {
            return new FragmentCategoryBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEPLACENAMEBOTTOMSHEET: {
          if ("layout/fragment_save_place_name_bottom_sheet_0".equals(tag)) {
            return new FragmentSavePlaceNameBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_place_name_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_GETFAREONCABLIST: {
          if ("layout/get_fare_on_cablist_0".equals(tag)) {
            return new GetFareOnCablistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for get_fare_on_cablist is invalid. Received: " + tag);
        }
        // The item_ layouts start here. Their bindings are built with the same component argument
        // as the screen-level ones, since this mapper picks a class only by local number and tag.
        case  LAYOUT_ITEMADIMAGES: {
          if ("layout/item_ad_images_0".equals(tag)) {
            return new ItemAdImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVERTISEMENTVIEW: {
          if ("layout/item_advertisement_view_0".equals(tag)) {
            return new ItemAdvertisementViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_advertisement_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOCOMPLETESEARCH: {
          if ("layout/item_autocomplete_search_0".equals(tag)) {
            return new ItemAutocompleteSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_autocomplete_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGLIST: {
          if ("layout/item_booking_list_0".equals(tag)) {
            return new ItemBookingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCABLIST: {
          if ("layout/item_cab_list_0".equals(tag)) {
            return new ItemCabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cab_list is invalid. Received: " + tag);
        }
        // item_categories_view and item_category_view differ only in their middle word; each case
        // accepts only its own full tag, and sorting puts categories at 70 before category at 71.
        case  LAYOUT_ITEMCATEGORIESVIEW: {
          if ("layout/item_categories_view_0".equals(tag)) {
            return new ItemCategoriesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_categories_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYVIEW: {
          if ("layout/item_category_view_0".equals(tag)) {
            return new ItemCategoryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLIST: {
          if ("layout/item_comment_list_0".equals(tag)) {
            return new ItemCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLAINTLIST: {
          if ("layout/item_complaint_list_0".equals(tag)) {
            return new ItemComplaintListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complaint_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONLIST: {
          if ("layout/item_coupon_list_0".equals(tag)) {
            return new ItemCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMERGENCYCONTACTLIST: {
          if ("layout/item_emergency_contact_list_0".equals(tag)) {
            return new ItemEmergencyContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emergency_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERVIEW: {
          if ("layout/item_filter_view_0".equals(tag)) {
            return new ItemFilterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMISSUELIST: {
          if ("layout/item_issue_list_0".equals(tag)) {
            return new ItemIssueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_issue_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYTRIPLIST: {
          if ("layout/item_my_trip_list_0".equals(tag)) {
            return new ItemMyTripListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_trip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONLIST: {
          if ("layout/item_notification_list_0".equals(tag)) {
            return new ItemNotificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFER: {
          if ("layout/item_offer_0".equals(tag)) {
            return new ItemOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOLICIES: {
          if ("layout/item_policies_0".equals(tag)) {
            return new ItemPoliciesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_policies is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREASONLIST: {
          if ("layout/item_reason_list_0".equals(tag)) {
            return new ItemReasonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reason_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGULARBOOKINGCABLIST: {
          if ("layout/item_regularbooking_cab_list_0".equals(tag)) {
            return new ItemRegularbookingCabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_regularbooking_cab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRENTALPACKAGE: {
          if ("layout/item_rental_package_0".equals(tag)) {
            return new ItemRentalPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rental_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDCOUPONLIST: {
          if ("layout/item_reward_coupon_list_0".equals(tag)) {
            return new ItemRewardCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDLIST: {
          if ("layout/item_reward_list_0".equals(tag)) {
            return new ItemRewardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDPLACE: {
          if ("layout/item_saved_place_0".equals(tag)) {
            return new ItemSavedPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEDHISTORY: {
          if ("layout/item_searched_history_0".equals(tag)) {
            return new ItemSearchedHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_searched_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEMERGENCYCONTACTLIST: {
          if ("layout/item_select_emergency_contact_list_0".equals(tag)) {
            return new ItemSelectEmergencyContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_emergency_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTIMAGEVIEW: {
          if ("layout/item_select_image_view_0".equals(tag)) {
            return new ItemSelectImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOURIMAGE: {
          if ("layout/item_tour_image_0".equals(tag)) {
            return new ItemTourImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tour_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADIMAGEVIEW: {
          if ("layout/item_upload_image_view_0".equals(tag)) {
            return new ItemUploadImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVENDORSDETAILVIEW: {
          if ("layout/item_vendors_detail_view_0".equals(tag)) {
            return new ItemVendorsDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vendors_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALLTEXT: {
          if ("layout/item_view_all_text_0".equals(tag)) {
            return new ItemViewAllTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYOUTUBEVIDEOLIST: {
          if ("layout/item_youtube_video_list_0".equals(tag)) {
            return new ItemYoutubeVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_youtube_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ONTRIPFRAGMENT: {
          if ("layout/on_trip_fragment_0".equals(tag)) {
            return new OnTripFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_trip_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OUTSTATIONDIALOGFAREBREAKUPDETAILS: {
          if ("layout/outstation_dialog_fare_breakup_details_0".equals(tag)) {
            return new OutstationDialogFareBreakupDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outstation_dialog_fare_breakup_details is invalid. Received: " + tag);
        }
        case  LAYOUT_OUTSTATIONOTPLAYOUT: {
          if ("layout/outstation_otp_layout_0".equals(tag)) {
            return new OutstationOtpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for outstation_otp_layout is invalid. Received: " + tag);
        }
        // Number 100, the last of this helper's block; 101 would give (101 - 1) / 50 = 2 and go to
        // the other helper.
        case  LAYOUT_PICKUPANDDROPLOCATION: {
          if ("layout/pick_up_and_drop_location_0".equals(tag)) {
            return new PickUpAndDropLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pick_up_and_drop_location is invalid. Received: " + tag);
        }
    }
    // Returns null only when none of the cases 51 to 100 matched, which the caller's routing does
    // not produce for the current constants.
    return null;
  }

  /**
   * Handles local numbers 101 to 104, the four layouts after the second block of 50, with the same
   * match-or-throw rule and the caller's null check of the tag. A new layout numbered up to 150
   * would need its case here, since (150 - 1) / 50 is still 2.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Number 101, reached because (101 - 1) / 50 = 2.
        case  LAYOUT_RENTALDIALOGFAREBREAKUPDETAILS: {
          if ("layout/rental_dialog_fare_breakup_details_0".equals(tag)) {
            return new RentalDialogFareBreakupDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rental_dialog_fare_breakup_details is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUIREDLOCATIONPERMISSION: {
          if ("layout/required_location_permission_0".equals(tag)) {
            return new RequiredLocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for required_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGALLERYPICS: {
          if ("layout/row_gallery_pics_0".equals(tag)) {
            return new RowGalleryPicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_gallery_pics is invalid. Received: " + tag);
        }
        // Number 104, the highest local number in the mapper, matching the last entries of both
        // lookup tables.
        case  LAYOUT_SELECTTIMELABEL: {
          if ("layout/select_time_label_0".equals(tag)) {
            return new SelectTimeLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_time_label is invalid. Received: " + tag);
        }
    }
    // Returns null if the number is outside 101 to 104.
    return null;
  }

  /**
   * Overload that takes an array of root views for one layout. It returns null for a null or empty
   * array and for an unknown resource id. For a known layout it reads the tag of the first view
   * and throws if that tag is null; when the tag is present it still returns null, as no layout of
   * this mapper has a case in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking null and length first keeps views[0] below from throwing NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 marks a layout that is not one of this
    // mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // A null tag throws the same RuntimeException as the single-view overload, even though a
      // non-null tag would lead to null as well.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null, whether the id was
    // unknown or known with a tag present.
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag such as "layout/activity_about_0" into
   * R.layout.activity_about through InnerLayoutIdLookup, and returns 0 for a null tag or a tag
   * missing from the table. The id returned can then be passed to getDataBinder, which maps it
   * back to local number 1.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value used for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys loads that nested class and runs its static block on first
    // use, so the tag table is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers and a missing key yields null, which is turned into 0 before
    // unboxing, since unboxing null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup, for example 33 into "name"
   * and 54 into "viewModel"; 0 maps to "_all". The first call loads InnerBrLookup and fills its
   * table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 54 comes back
    // as null instead of throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of two further mappers, whose layouts and variable ids are kept in their
   * own tables; this mapper's tables hold only the 104 layouts and 55 variable names shown here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added; each call constructs fresh instances instead of
    // sharing them between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the AndroidX data-binding library, written fully qualified
    // because it has the same simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gne.www.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding-variable id to variable name, filled once when this nested class
   * first loads, which happens on the first convertBrIdToString call. Ids run from 0 to 54 without
   * gaps, and the names after "_all" are in sorted order.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 55 equals the number of entries put below, ids 0 through 54.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      // Id 0 is "_all"; each later id is the position of its name in the sorted list, so id 1 is
      // "accountNo", the first name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountNo");
      sKeys.put(2, "adUserData");
      sKeys.put(3, "appType");
      sKeys.put(4, "bookedDriverData");
      sKeys.put(5, "booking");
      sKeys.put(6, "bookingIssue");
      sKeys.put(7, "cab");
      sKeys.put(8, "cabBaseInfo");
      sKeys.put(9, "comment");
      sKeys.put(10, "complaint");
      sKeys.put(11, "conformAccountNo");
      sKeys.put(12, "coupon");
      sKeys.put(13, "customerCurrentBookingId");
      sKeys.put(14, "customerId");
      sKeys.put(15, "customerReferralCode");
      sKeys.put(16, "data");
      sKeys.put(17, "driverId");
      sKeys.put(18, "driverStatusCode");
      sKeys.put(19, "email");
      sKeys.put(20, "emergencyContact");
      sKeys.put(21, "favouritePlaceInfoMap");
      sKeys.put(22, "filterCategoryData");
      sKeys.put(23, "firstName");
      sKeys.put(24, "homeAddress");
      sKeys.put(25, "id");
      sKeys.put(26, "ifscCode");
      sKeys.put(27, "isBlocked");
      sKeys.put(28, "isRewardPointUsed");
      sKeys.put(29, "isTermsAndConditionCheck");
      sKeys.put(30, "lastName");
      sKeys.put(31, "mobileNumber");
      sKeys.put(32, "mode");
      sKeys.put(33, "name");
      sKeys.put(34, "notification");
      sKeys.put(35, "overAllRating");
      sKeys.put(36, "paymentAmount");
      sKeys.put(37, "pendingPaymentAmount");
      sKeys.put(38, "phoneNo");
      sKeys.put(39, "position");
      sKeys.put(40, "profileUrl");
      sKeys.put(41, "ratingDetails");
      sKeys.put(42, "referBy");
      sKeys.put(43, "referralCode");
      sKeys.put(44, "rentPackage");
      sKeys.put(45, "rewardPoints");
      sKeys.put(46, "rewardTransaction");
      sKeys.put(47, "savedPlaceData");
      sKeys.put(48, "selected");
      sKeys.put(49, "summary");
      sKeys.put(50, "title");
      sKeys.put(51, "tripFeedbackAndRatingInfo");
      sKeys.put(52, "tripStatusInfo");
      sKeys.put(53, "userSelectedCabData");
      // Id 54, "viewModel", is the last entry; any higher id has no name in this table.
      sKeys.put(54, "viewModel");
    }
  }

  /**
   * Static table from tag string to R.layout id, the reverse of the tag literals tested in
   * getDataBinder, so each key must equal the literal in the matching case. It is filled when
   * getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 104, one entry per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(104);

    static {
      // Keys follow the pattern "layout/" plus the resource name plus "_0". Example:
      // "layout/activity_about_0" maps to R.layout.activity_about, and INTERNAL_LAYOUT_ID_LOOKUP
      // then maps that id to 1.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_account_0", R.layout.activity_add_account);
      sKeys.put("layout/activity_add_complaint_0", R.layout.activity_add_complaint);
      sKeys.put("layout/activity_advertisements_0", R.layout.activity_advertisements);
      sKeys.put("layout/activity_apply_coupon_0", R.layout.activity_apply_coupon);
      sKeys.put("layout/activity_booking_list_0", R.layout.activity_booking_list);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_camera_preview_0", R.layout.activity_camera_preview);
      sKeys.put("layout/activity_complaint_detail_0", R.layout.activity_complaint_detail);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_emergency_contacts_0", R.layout.activity_emergency_contacts);
      sKeys.put("layout/activity_fare_details_and_payment_0", R.layout.activity_fare_details_and_payment);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      // The key keeps the resource spelling activity_how_t_o_earn, matching both the tag literal
      // in its switch case and R.layout.activity_how_t_o_earn.
      sKeys.put("layout/activity_how_t_o_earn_0", R.layout.activity_how_t_o_earn);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_rewards_0", R.layout.activity_my_rewards);
      sKeys.put("layout/activity_my_trips_0", R.layout.activity_my_trips);
      sKeys.put("layout/activity_notifications_0", R.layout.activity_notifications);
      sKeys.put("layout/activity_offers_0", R.layout.activity_offers);
      sKeys.put("layout/activity_outstation_booking_confirm_0", R.layout.activity_outstation_booking_confirm);
      sKeys.put("layout/activity_place_or_location_selection_0", R.layout.activity_place_or_location_selection);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_user_for_advertiesment_0", R.layout.activity_register_user_for_advertiesment);
      sKeys.put("layout/activity_rental_booking_0", R.layout.activity_rental_booking);
      sKeys.put("layout/activity_review_outstation_booking_new_0", R.layout.activity_review_outstation_booking_new);
      sKeys.put("layout/activity_review_outstation_fare_0", R.layout.activity_review_outstation_fare);
      sKeys.put("layout/activity_review_your_trip_0", R.layout.activity_review_your_trip);
      sKeys.put("layout/activity_reward_coupons_0", R.layout.activity_reward_coupons);
      sKeys.put("layout/activity_saved_place_0", R.layout.activity_saved_place);
      sKeys.put("layout/activity_select_date_calendar_0", R.layout.activity_select_date_calendar);
      sKeys.put("layout/activity_select_emergency_contact_0", R.layout.activity_select_emergency_contact);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_take_a_tour_0", R.layout.activity_take_a_tour);
      sKeys.put("layout/activity_trip_details_0", R.layout.activity_trip_details);
      sKeys.put("layout/activity_turn_off_gps_0", R.layout.activity_turn_off_gps);
      sKeys.put("layout/activity_update_email_address_0", R.layout.activity_update_email_address);
      sKeys.put("layout/activity_update_phone_number_0", R.layout.activity_update_phone_number);
      sKeys.put("layout/activity_upload_vendor_images_0", R.layout.activity_upload_vendor_images);
      sKeys.put("layout/activity_verify_mobile_0", R.layout.activity_verify_mobile);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/autocomplete_place_search_0", R.layout.autocomplete_place_search);
      sKeys.put("layout/bottomsheet_cabtype_details_0", R.layout.bottomsheet_cabtype_details);
      sKeys.put("layout/bottomsheet_custom_messagebox_0", R.layout.bottomsheet_custom_messagebox);
      sKeys.put("layout/bottomsheet_driver_details_0", R.layout.bottomsheet_driver_details);
      sKeys.put("layout/choose_payment_mode_for_booking_0", R.layout.choose_payment_mode_for_booking);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/dashboard_fragment_0", R.layout.dashboard_fragment);
      sKeys.put("layout/dashboard_tab_item_ui_0", R.layout.dashboard_tab_item_ui);
      sKeys.put("layout/dashboard_tab_ui_0", R.layout.dashboard_tab_ui);
      sKeys.put("layout/dialog_cancel_booking_0", R.layout.dialog_cancel_booking);
      sKeys.put("layout/dialog_fare_details_0", R.layout.dialog_fare_details);
      sKeys.put("layout/dialog_for_share_app_0", R.layout.dialog_for_share_app);
      sKeys.put("layout/dialog_issue_list_0", R.layout.dialog_issue_list);
      sKeys.put("layout/dialog_reason_for_cancellation_0", R.layout.dialog_reason_for_cancellation);
      sKeys.put("layout/dialog_reward_coupon_detail_0", R.layout.dialog_reward_coupon_detail);
      sKeys.put("layout/dialog_set_favourite_location_0", R.layout.dialog_set_favourite_location);
      sKeys.put("layout/dialog_transaction_details_0", R.layout.dialog_transaction_details);
      sKeys.put("layout/dialog_update_name_0", R.layout.dialog_update_name);
      sKeys.put("layout/dialogue_image_preview_0", R.layout.dialogue_image_preview);
      sKeys.put("layout/fragment_category_bottom_sheet_0", R.layout.fragment_category_bottom_sheet);
      sKeys.put("layout/fragment_save_place_name_bottom_sheet_0", R.layout.fragment_save_place_name_bottom_sheet);
      sKeys.put("layout/get_fare_on_cablist_0", R.layout.get_fare_on_cablist);
      sKeys.put("layout/item_ad_images_0", R.layout.item_ad_images);
      sKeys.put("layout/item_advertisement_view_0", R.layout.item_advertisement_view);
      sKeys.put("layout/item_autocomplete_search_0", R.layout.item_autocomplete_search);
      sKeys.put("layout/item_booking_list_0", R.layout.item_booking_list);
      sKeys.put("layout/item_cab_list_0", R.layout.item_cab_list);
      sKeys.put("layout/item_categories_view_0", R.layout.item_categories_view);
      sKeys.put("layout/item_category_view_0", R.layout.item_category_view);
      sKeys.put("layout/item_comment_list_0", R.layout.item_comment_list);
      sKeys.put("layout/item_complaint_list_0", R.layout.item_complaint_list);
      sKeys.put("layout/item_coupon_list_0", R.layout.item_coupon_list);
      sKeys.put("layout/item_emergency_contact_list_0", R.layout.item_emergency_contact_list);
      sKeys.put("layout/item_filter_view_0", R.layout.item_filter_view);
      sKeys.put("layout/item_issue_list_0", R.layout.item_issue_list);
      sKeys.put("layout/item_my_trip_list_0", R.layout.item_my_trip_list);
      sKeys.put("layout/item_notification_list_0", R.layout.item_notification_list);
      sKeys.put("layout/item_offer_0", R.layout.item_offer);
      sKeys.put("layout/item_policies_0", R.layout.item_policies);
      sKeys.put("layout/item_reason_list_0", R.layout.item_reason_list);
      sKeys.put("layout/item_regularbooking_cab_list_0", R.layout.item_regularbooking_cab_list);
      sKeys.put("layout/item_rental_package_0", R.layout.item_rental_package);
      sKeys.put("layout/item_reward_coupon_list_0", R.layout.item_reward_coupon_list);
      sKeys.put("layout/item_reward_list_0", R.layout.item_reward_list);
      sKeys.put("layout/item_saved_place_0", R.layout.item_saved_place);
      sKeys.put("layout/item_searched_history_0", R.layout.item_searched_history);
      sKeys.put("layout/item_select_emergency_contact_list_0", R.layout.item_select_emergency_contact_list);
      sKeys.put("layout/item_select_image_view_0", R.layout.item_select_image_view);
      sKeys.put("layout/item_tour_image_0", R.layout.item_tour_image);
      sKeys.put("layout/item_upload_image_view_0", R.layout.item_upload_image_view);
      sKeys.put("layout/item_vendors_detail_view_0", R.layout.item_vendors_detail_view);
      sKeys.put("layout/item_view_all_text_0", R.layout.item_view_all_text);
      sKeys.put("layout/item_youtube_video_list_0", R.layout.item_youtube_video_list);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/on_trip_fragment_0", R.layout.on_trip_fragment);
      sKeys.put("layout/outstation_dialog_fare_breakup_details_0", R.layout.outstation_dialog_fare_breakup_details);
      sKeys.put("layout/outstation_otp_layout_0", R.layout.outstation_otp_layout);
      sKeys.put("layout/pick_up_and_drop_location_0", R.layout.pick_up_and_drop_location);
      sKeys.put("layout/rental_dialog_fare_breakup_details_0", R.layout.rental_dialog_fare_breakup_details);
      sKeys.put("layout/required_location_permission_0", R.layout.required_location_permission);
      sKeys.put("layout/row_gallery_pics_0", R.layout.row_gallery_pics);
      // The last key maps select_time_label; the table holds 104 keys, one for each local layout
      // number.
      sKeys.put("layout/select_time_label_0", R.layout.select_time_label);
    }
  }
}
