/*
 * Posts a trip-status update for a booking to a notification endpoint on a background thread,
 * authenticated with the signed-in Firebase user's ID token. The constructor captures the
 * customer, driver, booking, trip status and booking type. doInBackground builds the URL, fetches
 * the token, opens and configures the connection, writes a JSON body and returns the response
 * text. A null result stands for no user, no connection, an I/O or JSON error, or an empty reply.
 * onPostExecute adds nothing beyond the base class, so the result is not acted on here.
 */
package com.torvalor.ov.viewmodel.home.repository;

import android.os.AsyncTask;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class SendTripUpdateUsingPushNotificationAsync extends AsyncTask<Void, Void, String> {


    private static final String TAG = "SendTripUpdateUsingPushNotificationAsync";
    private String customerID, driverID, bookingID;
    private int bookingType;


    private Integer tripStatus;

    /**
     * Parameter order differs from the field order, with tripStatus second and driverID fourth, so
     * callers must follow this signature.
     */
    public SendTripUpdateUsingPushNotificationAsync(String customerID, Integer tripStatus, String bookingID, String driverID, int bookingType) {
        this.customerID = customerID;
        this.driverID = driverID;
        this.tripStatus = tripStatus;
        this.bookingID = bookingID;
        this.bookingType = bookingType;

    }

    @Override
    protected String doInBackground(Void... voids) {

        HttpURLConnection conn = null;
        BufferedReader reader = null;


        try {

            // The host is a setting (a Java system property), so that a run can point it at this machine.
            URL url = new URL(System.getProperty("ov.notify.url", "https://functions.example/") + "notificationToCustomerInBookingProcess");

            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

            if (user != null) {

                String idToken = null;
                try {
                    // Tasks.await blocks until the token task completes, which is why this runs in
                    // doInBackground. Passing false lets Firebase return a cached token instead of
                    // forcing a refresh. If fetching the token or opening the connection fails,
                    // the outer catch swallows it and conn stays null.
                    idToken = Tasks.await(user.getIdToken(false)).getToken();

                    conn = (HttpURLConnection) url.openConnection();


                    try {
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Content-Type", "application/json");
                        conn.setRequestProperty("Accept", "application/json");

                        conn.setRequestProperty("Authorization", "Bearer " + idToken);

                        //set the output to true
                        conn.setDoOutput(true);
                    } catch (Exception e) {

                        e.getMessage();

                    }


                } catch (Exception e) {

                }


            }

            // No signed-in user or no connection could be opened
            if (conn == null) {
                return null;
            }

            //Send request


            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());

            // The trip status is sent twice, under both tripStatus and extra. bookingType goes out
            // as the int from the constructor.
            JSONObject postData = new JSONObject();
            postData.put("customerId", customerID);
            postData.put("driverId", driverID);
            postData.put("tripStatus", tripStatus);
            postData.put("bookingId", bookingID);
            postData.put("extra", tripStatus);
            postData.put("bookingType", bookingType);

            // writeBytes writes only the low eight bits of each char, one byte per character.
            // Calling getOutputStream has already started the request.
            wr.writeBytes(postData.toString());
            wr.flush();
            wr.close();


            // The connection is already open from getOutputStream, so this connect() call has no
            // further effect.
            conn.connect();

//get the result from the server

            InputStream stream = conn.getInputStream();
            // Each line is re-joined with a newline, so a non-empty result always ends in one and
            // any carriage returns are dropped.
            StringBuffer buffer1 = new StringBuffer();

            if (stream != null) {
                reader = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer1.append(line + "\n");
                }

                // An empty body maps to null, the same value used for failures.
                if (buffer1.length() == 0) {
                    return null;
                }
                String resposeFromServer = buffer1.toString();
                return resposeFromServer;

            }

        } catch (IOException e) {

            // Covers network errors and HTTP error statuses, since getInputStream throws an
            // IOException for those.
            return null;
        } catch (JSONException e) {

            return null;
        } finally {
            // This runs on every return path, including the successful ones, so the connection is
            // released only after the body has been read.
            if (conn != null) {
                conn.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException e) {
                }
            }
        }
        // Reached only when getInputStream returned null.
        return null;
    }


    @Override
    protected void onPostExecute(String s) {


        super.onPostExecute(s);
    }


}
