/*
 * Stores crash reports and logged exceptions as text files in a crashReports folder under the
 * app's external files directory, and reads back the newest stored report. Each method that takes
 * an Activity or Context first copies its application context into the static context field,
 * because getDefaultPathToSave, which every read and write goes through, needs it. Crash data
 * lands in LatestCrashLog.txt or in timestamp-prefixed LatestCrashLog files. logException writes
 * timestamp-prefixed _exception files, which the readers filter out before sorting names in
 * reverse to pick the newest.
 */
package com.app.crashreport;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class CrashUtility {
    private static final String TAG = CrashUtility.class.getSimpleName();

    public static final String CRASH_REPORT_FOLDER = "crashReports";
    public static final String LATEST_CRASH_LOG_SUFFIX = "LatestCrashLog";
    public static final String LOG_SUFFIX = "_exception";
    public static final String FILE_EXTENSION = ".txt";

    /**
     * Shared by every method that resolves the storage folder; it stays null until one of the
     * context-taking methods runs, so logException drops exceptions logged before then.
     */
    public static Context context;

    private CrashUtility() {

    }

    /**
     * A new formatter per call means threads never share one, which matters because
     * SimpleDateFormat is not thread-safe and logException calls this off the main thread.
     */
    private static String getCrashLogTimeStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Writes the full stack trace to a timestamp-prefixed LatestCrashLog file; two crashes within
     * the same second share one name, and the second overwrites the first.
     */
    public static void saveCrashReport(Throwable crashErrorLog, Activity activity) {

        CrashUtility.context = activity.getApplicationContext();

        final String error = getStackTraceOfLog(crashErrorLog);
        final String fileName = getCrashLogTimeStamp() + LATEST_CRASH_LOG_SUFFIX + FILE_EXTENSION;
        writeToFileInStorage(fileName, error);
    }

    /**
     * FileWriter opens without append, so each call replaces the previous contents of
     * LatestCrashLog.txt.
     */
    public static void saveLatestCrashReport(String crashDataStr, Activity activity) {

        CrashUtility.context = activity.getApplicationContext();

        String fileName = LATEST_CRASH_LOG_SUFFIX + FILE_EXTENSION;
        writeToFileInStorage(fileName, crashDataStr);
    }

    /**
     * Saves an exception caught in a catch block to storage on a background thread, for debugging.
     * Use it when explicitly logging exceptions:
     *
     *     try {
     *         //statements which are going to throw an exception which needs to be logged
     *     } catch(Exception e) {
     *         CrashUtility.logException(e);
     *     }
     */
    public static void logException(final Exception exception) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    Log.e(TAG, "Context not set, exception not saved");
                    return;
                }
                String stacktrace = getStackTraceOfLog(exception);
                // The _exception suffix keeps these files out of the lists built by
                // getAllCrashesFromStorage and getLatestCrashFromStorage.
                String filename = getCrashLogTimeStamp() + LOG_SUFFIX + FILE_EXTENSION;
                writeToFileInStorage(filename, stacktrace);
            }
        }).start();
    }

    /**
     * Creates or truncates the named file in the crash folder and writes errorLog in full;
     * failures are printed and swallowed, so callers never learn whether the write succeeded.
     */
    private static void writeToFileInStorage(String fileName, String errorLog) {
        FileWriter writer = null;

        String DEFAULT_PATH_TO_SAVE_CRASH = getDefaultPathToSave();
        File pathToSave = new File(DEFAULT_PATH_TO_SAVE_CRASH);

        String absolutePathToFileToWriteCrash = DEFAULT_PATH_TO_SAVE_CRASH;

        if (!pathToSave.exists() || !pathToSave.isDirectory()) {
            absolutePathToFileToWriteCrash = getDefaultPathToSave();
            Log.e(TAG, "Path provided doesn't exists : " + pathToSave + "\nSaving crash report at : " + getDefaultPathToSave());
        }

        try {
            writer = new FileWriter(absolutePathToFileToWriteCrash + File.separator + fileName);
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            bufferedWriter.write(errorLog);
            bufferedWriter.flush();
            bufferedWriter.close();
            Log.d(TAG, "crash report saved in : " + absolutePathToFileToWriteCrash);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String getStackTraceOfLog(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        String stacktrace = writer.toString();
        printWriter.close();
        return stacktrace;
    }

    /**
     * Requires context to be set; mkdirs creates the folder and any parents if missing, and its
     * result is ignored.
     */
    public static String getDefaultPathToSave() {
        String pathToSave = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + CRASH_REPORT_FOLDER;
        File fileToSavePath = new File(pathToSave);
        fileToSavePath.mkdirs();

        return pathToSave;
    }

    /**
     * File ordering compares path strings, so timestamp-prefixed names sort chronologically and
     * reverse order puts the newest first. The bare LatestCrashLog.txt starts with a letter, which
     * compares above every digit, so it comes before all of them.
     */
    public static ArrayList<File> getAllCrashesFromStorage(Context activity) {

        CrashUtility.context = activity.getApplicationContext();

        String pathOfAllCrashReports = getDefaultPathToSave();
        File folderToFetchCrashesFrom = new File(pathOfAllCrashReports);

        if (!folderToFetchCrashesFrom.exists() || !folderToFetchCrashesFrom.isDirectory()) {
            throw new RuntimeException("The path provided doesn't exists : " + pathOfAllCrashReports);
        }

        ArrayList<File> fileCollections = new ArrayList<File>(Arrays.asList(folderToFetchCrashesFrom.listFiles()));

        Iterator<File> iterator = fileCollections.iterator();
        while (iterator.hasNext()) {
            File file = iterator.next();
            if (file.getName().contains(LOG_SUFFIX)) {
                iterator.remove();
            }
        }
        Collections.sort(fileCollections, Collections.<File>reverseOrder());
        return fileCollections;
    }


    /**
     * Uses the same filter and ordering as getAllCrashesFromStorage and returns the first entry,
     * or null when none remain; whenever LatestCrashLog.txt exists, it is the file returned.
     */
    public static  File getLatestCrashFromStorage(Context activity) {

        CrashUtility.context = activity.getApplicationContext();

        String pathOfAllCrashReports = getDefaultPathToSave();
        File folderToFetchCrashesFrom = new File(pathOfAllCrashReports);

        if (!folderToFetchCrashesFrom.exists() || !folderToFetchCrashesFrom.isDirectory()) {
            throw new RuntimeException("The path provided doesn't exists : " + pathOfAllCrashReports);
        }

        ArrayList<File> fileCollections = new ArrayList<File>(Arrays.asList(folderToFetchCrashesFrom.listFiles()));

        Iterator<File> iterator = fileCollections.iterator();
        while (iterator.hasNext()) {
            File file = iterator.next();
            if (file.getName().contains(LOG_SUFFIX)) {
                iterator.remove();
            }
        }
        Collections.sort(fileCollections, Collections.<File>reverseOrder());

        File crashLogFile = null;
        if(!fileCollections.isEmpty() ) {
            crashLogFile   = fileCollections.get(0);
        }
        return crashLogFile;
    }


    /**
     * A null file makes FileReader throw a NullPointerException, not an IOException, so it is this
     * catch that turns "no report" into an empty string.
     */
    public static String getLatestCrashInStringFromStorage(Context activity) {
        String crashLog = "";
        try {
            File file = getLatestCrashFromStorage(activity);
            crashLog = readFirstLineFromFile(file);
        } catch (Exception e) {
            crashLog = "";
        }
        return crashLog;
    }


    /**
     * An empty file gives null rather than an empty string, since readLine returns null at end of
     * stream; for compact JSON text, the first line holds the whole object.
     */
    public static String readFirstLineFromFile(File file) {
        String firstLine = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            firstLine = reader.readLine();
            reader.close();
        } catch (IOException e) {
            firstLine = "";
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return firstLine;
    }

    /**
     * Deletes whichever file getLatestCrashFromStorage picks, and ignores a failed delete.
     */
    public static void deleteLatestFileFromStorage(Context activity) {
        File latestFileOfCrash =getLatestCrashFromStorage(activity);
        if (exists(latestFileOfCrash) && latestFileOfCrash.isFile()) {
            latestFileOfCrash.delete();
        }
    }


    public static boolean exists(File f) {
        return (null != f) && f.exists();
    }

}
