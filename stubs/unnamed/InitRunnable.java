// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

/** Tells a listener that initialisation is over when the init feature is off. */
public class InitRunnable implements Runnable {
    public final AdInitializer initializer;
    public final OnInitializationCompleteListener listener;

    public InitRunnable(AdInitializer initializer, OnInitializationCompleteListener listener) {
        this.initializer = initializer;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
