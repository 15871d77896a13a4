/*
 * Uploads a crash report as a JSON POST on a single shared background thread, so uploads run one
 * at a time in the order they were submitted. Each task sends the object's JSON text as the body
 * and reads the whole response into the static responseJSONString. It then deletes the newest
 * stored crash file through CrashUtility. Any IOException, including a malformed URL or an HTTP
 * error status surfacing from getInputStream, is printed and leaves the stored report in place.
 */
package com.app.crashreport;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SaveCrashReportOnServerExecutor {

    private static final String TAG = SaveCrashReportOnServerExecutor.class.getSimpleName();

    /**
     * Lives for the whole process; its one worker thread is created on first use and reused for
     * every later upload.
     */
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private static String responseJSONString;

    public static void doSendCrashDataToServer(final String url, final String token, final JsonObject dataJsonObject, final Context context) {

        executorService.execute(new Runnable() {

            @Override
            public void run() {
                BufferedReader reader = null;
                HttpURLConnection conn = null;
                try {
                    //Create url to connect with
                    URL urlToCall = new URL(url);

                    //Open connection
                    try {
                        conn = (HttpURLConnection) urlToCall.openConnection();
                    } catch (Exception e) {
                        Log.e(TAG, "openConnection failed: " + e.getMessage());
                        return;
                    }

                    try {
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Content-Type", "application/json");
                        conn.setRequestProperty("Accept", "application/json");
                        // The token is sent verbatim as the Authorization value, so any scheme
                        // prefix must already be part of it.
                        conn.setRequestProperty("Authorization", token);
                        conn.setDoOutput(true);
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    Log.e("crash_data_save", "object se:" + dataJsonObject.toString());

                    // getOutputStream opens the connection itself, so the later connect call has
                    // no further effect.
                    DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                    // The body is sent as UTF-8 encoded bytes.
                    wr.write(dataJsonObject.toString().getBytes("UTF-8"));
                    wr.flush();
                    wr.close();

                    //Connect now
                    conn.connect();

                    InputStream inputStream = conn.getInputStream();
                    StringBuffer buffer = new StringBuffer();

                    // InputStreamReader decodes with the platform default charset, and each line
                    // read gets a trailing newline, including the last.
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line + "\n");
                    }
                    responseJSONString = buffer.toString();
                    // Reached only when the request and the full response read completed without
                    // an exception.
                    CrashUtility.deleteLatestFileFromStorage(context);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                        // closing failures are ignored
                    }

                }
            }
        });

    }
}
