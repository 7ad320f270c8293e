// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

import java.util.ArrayList;

/** Completes the initialisation and calls the listeners queued while it ran. */
public class InitListener {
    public final AdInitializer initializer;

    public InitListener(AdInitializer initializer) {
        this.initializer = initializer;
    }

    public void onInitialized(InitializationStatus status) {
        ArrayList<OnInitializationCompleteListener> queued;
        synchronized (initializer.lock) {
            initializer.isInitializing = false;
            initializer.isInitialized = true;
            initializer.status = status;
            queued = new ArrayList<>(initializer.listeners);
            initializer.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : queued) {
            listener.onInitializationComplete(status);
        }
    }
}
