package abbi.io.abbisdk;

import android.util.Log;

/**
 * The SDK's log.
 */
public class i {
    private static final String TAG = "AbbiSdk";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    /**
     * A message without arguments is logged as it is, so a '%' in it is not read as a format.
     */
    public static void b(String format, Object... args) {
        Log.e(TAG, args.length == 0 ? format : String.format(format, args));
    }
}
