// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
