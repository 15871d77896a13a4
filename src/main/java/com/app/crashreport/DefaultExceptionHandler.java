/*
 * Saves the supplied JSON object, with the exception message added under "log", as the latest
 * crash report when an exception goes uncaught. It then schedules the given activity class to
 * start again a second later and ends the process.
 */
package com.app.crashreport;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Activity activity;
    private Class callingActivity;
    private JsonObject dataJsonObject;

    public DefaultExceptionHandler(Activity activity, Class callingActivity, JsonObject jsonObject) {
        this.activity = activity;
        this.callingActivity = callingActivity;
        this.dataJsonObject = jsonObject;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        handleException(thread, exception);
    }

    /**
     * Synchronized so crashes on several threads write the report one at a time; addProperty
     * changes the caller's JsonObject and replaces any earlier log value.
     */
    synchronized void handleException(Thread thread, Throwable exception) {
        dataJsonObject.addProperty("log", exception.getMessage());
        Log.e("crash_data_save", "Storage save object: " + dataJsonObject.toString());
        CrashUtility.saveLatestCrashReport(dataJsonObject.toString(), activity);
        restartApp();
    }

    private void restartApp() {
        Intent intent = new Intent(activity, callingActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity.getBaseContext(), 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) activity.getBaseContext()
                .getSystemService(Context.ALARM_SERVICE);
        // RTC fires at a wall-clock time one second ahead without waking the device; finish and
        // System.exit(2) then end this process so the alarm launches a fresh one.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
        activity.finish();
        System.exit(2);
    }

}
