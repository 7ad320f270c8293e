// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

/**
 * The SDK's callback also reports a failure to show and clicks; these two are all here.
 */
public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
