// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
