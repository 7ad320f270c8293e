// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.i("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
