// Stand-in for Crashlytics (com.crashlytics.sdk.android), which is not served on Maven Central.
// Written from the app's calls only.
package com.crashlytics.android;

import android.util.Log;

/**
 * Crash reporting without the reporting service: the messages and exceptions the app hands in
 * go to the log under the tag "Crashlytics".
 */
public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }
}
