/*
 * Passes debug, warning and error messages straight to android.util.Log under one fixed tag, so
 * all of the program's output can be filtered by that tag.
 */
package android.ext;

/**
 * The program's log, under one tag.
 */
public class Log {

    private static final String TAG = "CatchMe";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void d(String msg, Throwable e) {
        android.util.Log.d(TAG, msg, e);
    }

    public static void w(String msg, Throwable e) {
        android.util.Log.w(TAG, msg, e);
    }

    public static void e(String msg, Throwable e) {
        android.util.Log.e(TAG, msg, e);
    }
}
