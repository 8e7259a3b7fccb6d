/*
 * Catches crashes for the whole process and writes a report to a text file before restarting the
 * app. It does this by becoming the default uncaught-exception handler. On a crash it fills a map
 * with the app version and every field of Build, joins that map with the throwable's stack traces,
 * and saves the text under a hidden folder on external storage. It then starts the package's
 * launch activity in a new task and kills the current process. init must run once, early, with a
 * Context, because uncaughtException reads both the saved context and the previous handler. The
 * single instance is created eagerly and returned by getInstance.
 */
package com.rensatia.meilv.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CrashRestartHelper implements Thread.UncaughtExceptionHandler {

    public static final String  TAG                        = CrashRestartHelper.class.getSimpleName();

    private static final String  CRASH_REPORTER_EXTENSION  = ".txt";

    private static final String  DEFAULT_VERSION_NAME      = "not set";
    private static final String  VERSION_NAME              = "versionName";
    private static final String  VERSION_CODE              = "versionCode";
    private static final String  CRASH_SPLIT               = "-crash-";
    private static final String  DATE_FORMAT               = "yy-MM-dd-HH-mm-ss";
    /**
     * One shared formatter names every report file, giving a two-digit year through seconds, each
     * part joined by dashes.
     */
    private static final SimpleDateFormat  SIMPLE_DATE_FORMAT      = new SimpleDateFormat(DATE_FORMAT);
    private static CrashRestartHelper mInstance  = new CrashRestartHelper();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mAppContext;
    /**
     * Points at a hidden ".crash" directory under the external storage root. It ends with a
     * separator so a file name can be appended directly.
     */
    private String mCrashFolder = Environment.getExternalStorageDirectory() + File.separator + ".crash" + File.separator;
    /**
     * Lives as long as the singleton, so each crash overwrites entries under the same keys rather
     * than starting from an empty map.
     */
    private HashMap<String, String> mDeviceCrashInfo = new HashMap<>();

    private CrashRestartHelper() {
    }

    public static CrashRestartHelper getInstance() {
        return mInstance;
    }

    /**
     * Keeps the previous default handler before replacing it, so a crash can still be passed on to
     * it.
     */
    public void init(Context context) {
        mAppContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "App Crash");
        // handleException returns true for any non-null throwable. The saved previous handler
        // therefore runs only when ex is null and one was stored; every other crash takes the
        // restart path.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // Relaunch the app in a fresh task, then kill the crashed process
            Intent intent = mAppContext.getPackageManager().getLaunchIntentForPackage(mAppContext.getPackageName());
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
            // removes the activities left in that task, so the relaunch starts from the launch
            // activity alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mAppContext.startActivity(intent);

            // Ending the process right after scheduling the relaunch stops the crashed state from
            // being reused.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            System.gc();
        }
    }

    /**
     * Writes only when external storage reports MEDIA_MOUNTED; otherwise the report is dropped
     * without any log. I/O errors are logged and not rethrown.
     */
    private void saveCrashInfoToFile(String crashInfo) {
        String lDateFormatString = SIMPLE_DATE_FORMAT.format(new Date());
        // The name is the package name, then "-crash-", then the formatted timestamp, then ".txt".
        // Two crashes in the same second therefore write to the same file.
        String lFileName = (mAppContext.getPackageName() + CRASH_SPLIT + lDateFormatString + CRASH_REPORTER_EXTENSION);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File lCrashFolder = new File(mCrashFolder);
            if (!lCrashFolder.exists()) {
                lCrashFolder.mkdirs();
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(mCrashFolder + lFileName);
                // getBytes with no argument encodes with the platform default charset.
                fos.write(crashInfo.getBytes());
                fos.flush();
            } catch (IOException e) {
                Log.e(TAG, "", e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Log.e(TAG, "", e);
                    }
                }
            }
        }
    }

    private String getCrashInfo(Throwable pThrowable) {
        return getDevicesInfo() + getThrowableInfo(pThrowable);
    }

    private void collectCrashDeviceInfo(Context pContext) {
        try {
            PackageManager lPackageManager = pContext.getPackageManager();
            // Uses "not set" when the package has no versionName, and stores versionCode as a
            // decimal string.
            PackageInfo lPackageInfo = lPackageManager.getPackageInfo(pContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (lPackageInfo != null) {
                String versionName = DEFAULT_VERSION_NAME;
                if (lPackageInfo.versionName != null) {
                    versionName = lPackageInfo.versionName;
                }
                mDeviceCrashInfo.put(VERSION_NAME, versionName);
                mDeviceCrashInfo.put(VERSION_CODE, "" + lPackageInfo.versionCode);
                // Uses reflection on each declared field of Build and stores its static value's
                // toString under the field name. An IllegalAccess or IllegalArgument exception
                // stops the loop but keeps the entries already stored.
                Field[] fields = Build.class.getDeclaredFields();
                for (Field field : fields) {
                    field.setAccessible(true);
                    String strText = field.get(null).toString();
                    String strName = field.getName();
                    mDeviceCrashInfo.put(strName, strText);
                    mDeviceCrashInfo.put(strName, strText);
                    Log.v(TAG, field.getName() + " : " + field.get(null));
                }
            }
        } catch (PackageManager.NameNotFoundException lNameNotFoundException) {
            Log.e(TAG, "got error while collecting package info:" + lNameNotFoundException);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "", e);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "", e);
        }
    }

    /**
     * Produces the message on its own line, then the full stack trace, then each cause's own
     * trace, walking getCause until null, all through one PrintWriter.
     */
    public static String getThrowableInfo(Throwable pThrowable) {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(pThrowable.getMessage() + "\n");
        Writer lStringWriter = new StringWriter();
        PrintWriter lPrintWriter = new PrintWriter(lStringWriter);
        pThrowable.printStackTrace(lPrintWriter);
        Throwable lCause = pThrowable.getCause();//get the real cause of exception
        while (lCause != null) {
            lCause.printStackTrace(lPrintWriter);
            lCause = lCause.getCause();
        }
        sBuilder.append(lStringWriter.toString());
        lPrintWriter.close();
        return sBuilder.toString();
    }

    /**
     * Emits one "key = value" line per map entry in HashMap iteration order, which is unspecified,
     * and adds a trailing blank line to separate the list from the stack trace.
     */
    private String getDevicesInfo() {
        StringBuilder sb = new StringBuilder();
        Iterator it = mDeviceCrashInfo.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            sb.append(key + " = " + value + "\n");

        }
        return sb.toString() + "\n";
    }

    private boolean handleException(Throwable ex) {
        // Collection must come before getCrashInfo, because the formatted report is built from the
        // map this call fills.
        collectCrashDeviceInfo(mAppContext);
        String errorDetail = getCrashInfo(ex);
        saveCrashInfoToFile(errorDetail);
        return ex != null ? true : false;
    }
}
