/*
 * Uploads the most recently stored crash report in the background. Work whose action matches
 * ACTION_SAVE_CRASH_DATA, ignoring case, runs saveCrashData. It reads the report, parses it as
 * JSON, gets the signed-in user's ID token and hands report, token and endpoint to the upload
 * executor.
 */
package com.torvalor.ov.app_service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.app.crashreport.CrashUtility;
import com.app.crashreport.SaveCrashReportOnServerExecutor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.ExecutionException;

public class SaveCrashDetailsService extends JobIntentService {
    public static final String ACTION_SAVE_CRASH_DATA = "ACTION_SAVE_CRASH_DATA";

    /**
     * Distinct from the job id 100 used by the settings service.
     */
    private static final int JOB_ID = 103;

    public static void startService(Context context, Intent workIntent) {
        enqueueWork(context, SaveCrashDetailsService.class, JOB_ID, workIntent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (ACTION_SAVE_CRASH_DATA.equalsIgnoreCase(intent.getAction())) {
            saveCrashData();
        }

    }

    private void saveCrashData() {
        String crashLogData = CrashUtility.getLatestCrashInStringFromStorage(this);
        // A missing or empty report means nothing is sent.
        if (crashLogData != null && !crashLogData.isEmpty()) {
            Gson parser = new Gson();
            // The stored crash JSON is parsed as a generic object, so every field it holds
            // is kept.
            final JsonObject crashData = parser.fromJson(crashLogData, JsonObject.class);

            Gson gson = new Gson();
            // Produces the object that is both logged and uploaded.
            JsonObject crashDataObject = gson.toJsonTree(crashData).getAsJsonObject();
            Log.e("crash_data_save", "object get from storage:" + crashDataObject.toString());


            //Add others headers required by the Api
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            String token = null;
            if (user != null) {
                // false reuses a cached token unless it has expired. Tasks.await blocks, which is
                // allowed because onHandleWork runs on a worker thread.
                Task<GetTokenResult> tokenGenerationQ = user.getIdToken(false);
                try {
                    token = Tasks.await(tokenGenerationQ).getToken();
                } catch (InterruptedException e) {
                    token = null;
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    token = null;
                    e.printStackTrace();
                }
            }
            // With no signed-in user or a failed token fetch, token is null and concatenation
            // gives the text "Bearer null".
            String uid = "Bearer " + token;

            // The host is a setting (a Java system property), so that a run can point it at this machine.
            String baseURL = System.getProperty("ov.notify.url", "https://functions.example/") + "saveCustomerAppCrashDetails";
            // The final address is the configured base followed by saveCustomerAppCrashDetails.
            SaveCrashReportOnServerExecutor.doSendCrashDataToServer(baseURL, uid, crashDataObject, getApplicationContext());
        }
    }
}
