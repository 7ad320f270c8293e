// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

import android.app.Activity;
import android.content.Context;

/** A load answers on the main looper with a loaded ad; show reports shown, then dismissed. */
public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Never fails, unlike the SDK's load, which can call onAdFailedToLoad instead.
        ThreadUtil.mainHandler.post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The ad shows at once; the user closes it on the next turn of the main looper. */
    public void show(Activity activity) {
        FullScreenContentCallback shownCallback = callback;
        if (shownCallback != null) {
            shownCallback.onAdShowedFullScreenContent();
            ThreadUtil.mainHandler.post(shownCallback::onAdDismissedFullScreenContent);
        }
    }
}
