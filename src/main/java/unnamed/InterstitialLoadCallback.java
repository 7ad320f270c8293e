package unnamed;

import studio.zenroro.sweet.psychologyfactsoflife.PagerImageActivity;

/**
 * The picture pager's interstitial: kept in the activity once loaded, cleared when shown or when
 * loading fails; the pager closes when the ad is dismissed.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final PagerImageActivity activity;

    public InterstitialLoadCallback(PagerImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Stored only once loaded, so a null field means no ad is ready.
        activity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared on show because a shown interstitial cannot be shown again.
                activity.interstitialAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The pager closes only after the ad is dismissed, not when it appears.
                activity.finish();
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}
