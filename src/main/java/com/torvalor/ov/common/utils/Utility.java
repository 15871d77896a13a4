package com.torvalor.ov.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.torvalor.ov.common.constant.AppConstants;
import com.torvalor.ov.common.interfaces.SimSelectedSlot;
import com.torvalor.ov.common.interfaces.TimePickerDialogListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-wide helpers: messages and logs, input checks, date text, permission and GPS prompts,
 * device details, and two small dialogs (SIM choice and time picker) used through an instance.
 */
public class Utility {

    /**
     * Ten digits starting with 6 to 9, the form of an Indian mobile number without the +91 prefix,
     * which callers add themselves.
     */
    private static final Pattern INDIAN_MOBILE_NUMBER = Pattern.compile("^[6-9][0-9]{9}$");

    /**
     * The video id that follows watch?v=, youtu.be/, embed/, v/ or shorts/ in a YouTube link.
     */
    private static final Pattern YOUTUBE_VIDEO_ID = Pattern.compile(
            "(?:youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/)|youtu\\.be/)([A-Za-z0-9_-]+)");

    /**
     * The context is not kept; the dialog methods take their own.
     */
    public Utility(Context context) {
    }

    /**
     * Shows a short toast. Calls from a background thread are posted to the main thread, and a
     * null context shows nothing.
     */
    public static void showToast(final Context context, final String message) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * @return true when the active network reports internet access
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Writes a debug line to logcat.
     */
    public static void printLogs(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * @return true for a 10-digit Indian mobile number (first digit 6 to 9), given without +91
     */
    public static boolean checkContactNo(String contactNo) {
        return contactNo != null && INDIAN_MOBILE_NUMBER.matcher(contactNo).matches();
    }

    /**
     * @return true when the text has the form of an e-mail address
     */
    public static boolean checkEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * From Android 13 (API 33), asks for POST_NOTIFICATIONS under request code 1006 when it is not
     * granted yet. Earlier versions need no runtime permission, so nothing happens there.
     */
    public static void checkNotificationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    AppConstants.NOTIFICATION_PERMISSION_REQUEST);
        }
    }

    /**
     * Checks the permission to read images: READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE
     * before. When it is missing, it is requested under the given code and false is returned; the
     * answer arrives in the activity's onRequestPermissionsResult.
     */
    public static boolean checkPermission(Activity activity, int requestCode) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /**
     * Only checks READ_PHONE_STATE and does not request it: DualSimCall, the caller, sends the user
     * to the app settings page when this returns false.
     */
    public static boolean checkPhoneStatePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Formats a date with a SimpleDateFormat pattern in the default locale.
     */
    public static String convertDateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Parses text with a SimpleDateFormat pattern in the default locale, the locale
     * convertDateToString writes in. Month and AM/PM names are matched without regard to case.
     *
     * @return the date, or null when the text does not match the pattern
     */
    public static Date convertStringToDate(String dateText, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateText);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Turns a number of minutes into text such as "1 day 2 hrs 5 mins". Zero parts are left out,
     * so 0 gives an empty string.
     */
    public static String convertToDaysHoursMinutes(long minutes) {
        long days = minutes / (24 * 60);
        long hours = (minutes % (24 * 60)) / 60;
        long mins = minutes % 60;
        StringBuilder text = new StringBuilder();
        appendUnit(text, days, "day", "days");
        appendUnit(text, hours, "hr", "hrs");
        appendUnit(text, mins, "min", "mins");
        return text.toString();
    }

    private static void appendUnit(StringBuilder text, long value, String singular, String plural) {
        if (value > 0) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(value).append(' ').append(value == 1 ? singular : plural);
        }
    }

    /**
     * Collects the device and app details sent to "updateUserDeviceDetails". The caller adds the
     * customer id and user type.
     */
    public static JsonObject deviceDetail(Context context) {
        JsonObject deviceDetail = new JsonObject();
        deviceDetail.addProperty("deviceId", getDeviceId(context));
        deviceDetail.addProperty("model", Build.MODEL);
        deviceDetail.addProperty("manufacturer", Build.MANUFACTURER);
        deviceDetail.addProperty("brand", Build.BRAND);
        deviceDetail.addProperty("device", Build.DEVICE);
        deviceDetail.addProperty("product", Build.PRODUCT);
        deviceDetail.addProperty("osVersion", Build.VERSION.RELEASE);
        deviceDetail.addProperty("sdkVersion", Build.VERSION.SDK_INT);
        String appVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo.versionName != null) {
                appVersion = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            printLogs("Utility", "deviceDetail: own package not found");
        }
        deviceDetail.addProperty("appVersion", appVersion);
        return deviceDetail;
    }

    /**
     * Asks for location access and then for GPS, and reports the GPS state to the listener.
     * <ul>
     * <li>Without fine location permission, fine and coarse location are requested under code 1000
     * (REQUEST_LOCATION_CODE) and nothing else happens; the activity calls this again from
     * onRequestPermissionsResult.</li>
     * <li>With GPS on, the listener gets true at once.</li>
     * <li>With GPS off, the system location settings screen is opened for result under code 1001
     * (GPS_REQUEST) and the listener gets false. That screen sets no result, so onActivityResult
     * sees RESULT_CANCELED whatever the user did there.</li>
     * </ul>
     */
    public static void doAskToTurnGPS(Activity activity, GPSUtilsGetGPSStatus gpsStatusListener) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    AppConstants.REQUEST_LOCATION_CODE);
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gpsStatusListener.receivedGPSStatus(true);
            return;
        }
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), AppConstants.GPS_REQUEST);
        } catch (ActivityNotFoundException e) {
            printLogs("Utility", "doAskToTurnGPS: no location settings screen");
        }
        gpsStatusListener.receivedGPSStatus(false);
    }

    /**
     * @return the ANDROID_ID of this device, which stays the same for this app and user until a
     * factory reset
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Relative time such as "5 minutes ago" or "Yesterday", in the device language.
     *
     * @return the text, or an empty string for a null date
     */
    public static String getTimeAgo(Date date) {
        if (date == null) {
            return "";
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Extracts the video id from a YouTube link (watch?v=, youtu.be/, embed/, v/ or shorts/).
     *
     * @return the id, or the text unchanged when it is not such a link (it may already be an id)
     */
    public static String getVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : url;
    }

    /**
     * Makes every case-insensitive occurrence of the query in the text bold.
     */
    public static Spannable highlightSearchText(String query, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (query == null || query.isEmpty() || text == null) {
            return spannable;
        }
        Matcher matcher = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * @return true for the cancellation statuses 10 and 11 and the cancelled sub-statuses 901 to
     * 907. Status 9 (TRIP_CANCELLED) is left out: callers that count it test it themselves.
     */
    public static boolean isTripStatusCancelled(long tripStatus) {
        return tripStatus == AppConstants.DriverCurrentTripStatus.CUSTOMER_CANCELLING_BOOKING_REQUEST
                || tripStatus == AppConstants.DriverCurrentTripStatus.CUSTOMER_CANCELLED_TRIP_BEFORE_DRIVER_ANY_ACTION
                || (tripStatus >= AppConstants.DriverCurrentTripStatus.TripCancelledSubStatus.TRIP_CANCELLED_BY_CUSTOMER_AFTER_DRIVER_ACCEPTED
                && tripStatus <= AppConstants.DriverCurrentTripStatus.TripCancelledSubStatus.OUTSTATION_TRIP_CANCELLED_BY_CUSTOMER_BEFORE_DRIVER_ACCEPTED);
    }

    /**
     * Reads a UTF-8 file from the app's assets.
     *
     * @return the file's text, or null when it cannot be read
     */
    public static String readJsonFromAssets(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName);
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            printLogs("Utility", "readJsonFromAssets: cannot read " + fileName);
            return null;
        }
    }

    /**
     * Creates a snackbar on the view with the message and duration, and returns it without showing
     * it. Every caller keeps it and calls show() or dismiss() on it right away depending on the GPS
     * state, so showing it here would only flash it when GPS is on.
     */
    public static Snackbar showErrorSnackBar(View view, String message, int duration) {
        return Snackbar.make(view, message, duration);
    }

    /**
     * @return the distance in meters between two points given in degrees, on the WGS84 ellipsoid
     */
    public static double calculateDistanceBetweenTwoLatLongInMeter(double startLatitude, double startLongitude,
                                                                   double endLatitude, double endLongitude) {
        float[] results = new float[1];
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
        return results[0];
    }

    /**
     * Lets the user choose between two SIMs. The listener gets 0 or 1 for a choice, or -1 when the
     * dialog is cancelled. A blank SIM name is shown as "SIM 1" or "SIM 2".
     */
    public void showSimSelectionDialog(Activity activity, String sim1, String sim2, final SimSelectedSlot simSelectedSlot) {
        String[] simNames = {
                (sim1 == null || sim1.trim().isEmpty()) ? "SIM 1" : sim1,
                (sim2 == null || sim2.trim().isEmpty()) ? "SIM 2" : sim2
        };
        new AlertDialog.Builder(activity)
                .setTitle("Select SIM")
                .setItems(simNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        simSelectedSlot.onSimSelected(which);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        simSelectedSlot.onSimSelected(-1);
                    }
                })
                .show();
    }

    /**
     * Shows a time picker set to the given date's time (now when null). The picked time goes to
     * the listener as "hh:mm aa" text in capitals, for example "03:45 PM".
     */
    public void timePickerDialog(Context context, final TimePickerDialogListener timePickerDialogListener, Date date) {
        final Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                timePickerDialogListener.getSelectedTime(
                        convertDateToString(calendar.getTime(), AppConstants.DatePattern.TIME_FORMAT).toUpperCase(Locale.getDefault()));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context)).show();
    }
}
