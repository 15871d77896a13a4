package com.torvalor.ov.viewmodel.help.repository;

import android.os.AsyncTask;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.torvalor.ov.common.network.firebase.APIResponseListener;
import com.torvalor.ov.model.help.pojo.ComplaintIdResponse;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts an empty request for a complaint number on a worker thread and reports back in
 * onPostExecute, tagged with requestID so one listener can tell its calls apart.
 */
public class GetHumanReadableComplaintIdAsync extends AsyncTask<Void, Void, String> {
    private static final String TAG = GetHumanReadableComplaintIdAsync.class.getSimpleName();
    private APIResponseListener apiResponseListener;
    private Integer requestID;
    private Exception error;

    public GetHumanReadableComplaintIdAsync(APIResponseListener apiResponseListener, Integer requestID) {
        this.apiResponseListener = apiResponseListener;
        this.requestID = requestID;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        try {
            // The host is a setting (a Java system property), so that a run can point it at this machine.
            URL url = new URL(System.getProperty("ov.api.url", "https://api.example/") + "serialNumberComplaint");
            FirebaseUser currentUser = mAuth.getCurrentUser();
            String authToken = null;
            // With no signed-in user no request is made; the method returns null and onPostExecute
            // reports a failure.
            if(currentUser != null) {
                try {
                    // Tasks.await blocks this background thread until the ID token is ready; false
                    // means a cached token is reused instead of forcing a refresh.
                    authToken = Tasks.await(currentUser.getIdToken(false)).getToken();
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    urlConnection.setRequestProperty("Accept", "application/json");
                    urlConnection.setRequestProperty("Authorization", "Bearer " + authToken);
                    urlConnection.setDoOutput(true);
                }catch (Exception e){ error = e; }

                // No connection could be opened (e.g. token lookup failed)
                if (urlConnection == null) {
                    return null;
                }

                // Send an empty request body
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                // Nothing is written, but opening the output stream still sends the POST with a
                // zero-length body.
                wr.flush();
                wr.close();
                urlConnection.connect();

                // Read the input stream into a String
                InputStream inputStream = urlConnection.getInputStream();
                StringBuffer buffer = new StringBuffer();
                if (inputStream == null) {
                    return null;
                }
                reader = new BufferedReader(new InputStreamReader(inputStream));

                String line;
                while ((line = reader.readLine()) != null) {
                    // Since it's JSON, adding a newline isn't necessary,
                    // but it does make debugging a *lot* easier if you print out the completed
                    // buffer for debugging.
                    buffer.append(line + "\n");
                }

                if (buffer.length() == 0) {
                    // Stream was empty. No point in parsing JSON.
                    return null;
                }
                return buffer.toString();
            }
        } catch (IOException e) {
            // After this the method falls through to return null, so onPostExecute reports this
            // exception through onFailure on the main thread.
            error = e;
        } finally {
            // Runs on every exit path, including the early null returns above.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException e) {
                    apiResponseListener.onFailure(e, requestID);
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (result != null) {
            // Runs on the UI thread. A null parse or a false status in the common block both count
            // as failure.
            ComplaintIdResponse response = new Gson().fromJson(result, ComplaintIdResponse.class);

            if(response != null && response.getCommon().getStatus()) {
                apiResponseListener.onSuccess(response.getData().getComplaintNo(), requestID);
            } else {
                apiResponseListener.onFailure(new Exception(), requestID);
            }
        } else {
            apiResponseListener.onFailure(error != null ? error : new Exception(), requestID);
        }
    }
}
