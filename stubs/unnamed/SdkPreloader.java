// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

import android.content.Context;

public class SdkPreloader {
    public static SdkPreloader instance;
    public Context context;

    /** Keeps the application context the SDK runs in. */
    public void preload(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}
