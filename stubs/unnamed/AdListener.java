// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

/**
 * Only onAdLoaded here; the SDK's listener also has failure, open and close callbacks.
 */
public abstract class AdListener {
    /** The banner has loaded. */
    public void onAdLoaded() {
    }
}
