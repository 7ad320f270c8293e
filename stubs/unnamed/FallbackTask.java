// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

/** Marks an initialisation that was skipped because the SDK's init feature is off. */
public class FallbackTask {
    public final AdInitializer initializer;

    public FallbackTask(AdInitializer initializer) {
        this.initializer = initializer;
    }
}
