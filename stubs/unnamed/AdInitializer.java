// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Starts the SDK once; callers that come while it starts are queued in listeners. */
public class AdInitializer {
    public static final String VERSION = "1.0.0";
    private static AdInitializer instance;
    public final Object lock = new Object();
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public InitializationStatus status;
    public MobileAdsSettingManager service;
    public FallbackTask fallbackTask;

    public static synchronized AdInitializer getInstance() {
        if (instance == null) {
            instance = new AdInitializer();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            return status;
        }
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = new MobileAdsSettingManager(context);
        }
    }

    public String getVersionString() {
        return VERSION;
    }
}
