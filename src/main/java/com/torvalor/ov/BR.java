/*
 * Gives each data-binding property name a fixed int id, so bound code can name a property by
 * number, for instance when telling the binding which property changed. The ids run from 0 to 54
 * with no gaps and no repeats.
 */
package com.torvalor.ov;

/**
 * Data binding property ids, numbered as DataBinderMapperImpl's InnerBrLookup names them.
 */
public class BR {
  /**
   * Id 0 is the data binding library's id for "all properties", so notifying with it refreshes
   * every binding expression of the object, not one field.
   */
  public static final int _all = 0;
  /**
   * From here the ids count up from 1 in alphabetical order of the names. Inserting a name in the
   * middle would shift every id after it, so the lookup named above must change together with this
   * table.
   */
  public static final int accountNo = 1;
  public static final int adUserData = 2;
  public static final int appType = 3;
  public static final int bookedDriverData = 4;
  public static final int booking = 5;
  public static final int bookingIssue = 6;
  public static final int cab = 7;
  public static final int cabBaseInfo = 8;
  public static final int comment = 9;
  public static final int complaint = 10;
  public static final int conformAccountNo = 11;
  public static final int coupon = 12;
  public static final int customerCurrentBookingId = 13;
  public static final int customerId = 14;
  public static final int customerReferralCode = 15;
  public static final int data = 16;
  public static final int driverId = 17;
  public static final int driverStatusCode = 18;
  public static final int email = 19;
  public static final int emergencyContact = 20;
  public static final int favouritePlaceInfoMap = 21;
  public static final int filterCategoryData = 22;
  public static final int firstName = 23;
  public static final int homeAddress = 24;
  public static final int id = 25;
  public static final int ifscCode = 26;
  public static final int isBlocked = 27;
  public static final int isRewardPointUsed = 28;
  public static final int isTermsAndConditionCheck = 29;
  public static final int lastName = 30;
  public static final int mobileNumber = 31;
  public static final int mode = 32;
  public static final int name = 33;
  public static final int notification = 34;
  public static final int overAllRating = 35;
  public static final int paymentAmount = 36;
  public static final int pendingPaymentAmount = 37;
  public static final int phoneNo = 38;
  public static final int position = 39;
  public static final int profileUrl = 40;
  public static final int ratingDetails = 41;
  public static final int referBy = 42;
  public static final int referralCode = 43;
  public static final int rentPackage = 44;
  public static final int rewardPoints = 45;
  public static final int rewardTransaction = 46;
  public static final int savedPlaceData = 47;
  public static final int selected = 48;
  public static final int summary = 49;
  public static final int title = 50;
  public static final int tripFeedbackAndRatingInfo = 51;
  public static final int tripStatusInfo = 52;
  public static final int userSelectedCabData = 53;
  /**
   * The highest id: with _all, that makes 55 ids in all, so a table indexed by these ids needs 55
   * slots.
   */
  public static final int viewModel = 54;
}
