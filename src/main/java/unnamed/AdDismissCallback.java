/*
 * Full-screen ad callback that, once the ad is dismissed, requests a fresh interstitial and then
 * opens SecondActivity for the category chosen before the ad appeared. It reads shared state from
 * the host's activity, namely the categories list and pendingPosition, and clears the stored
 * interstitialAd as soon as the ad is shown.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import studio.zenroro.sweet.psychologyfactsoflife.MainActivity;
import studio.zenroro.sweet.psychologyfactsoflife.SecondActivity;

public class AdDismissCallback extends FullScreenContentCallback {
    public final MainActivity.AdLoadCallback host;

    public AdDismissCallback(MainActivity.AdLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // reloading a new ad after the previous one was dismissed
        host.activity.loadInterstitialAd();

        // pendingPosition must point at a valid entry by now; an out-of-range value makes get
        // throw here, after the reload has already been requested.
        CategoryItem categoryItem = host.activity.categories.get(host.activity.pendingPosition);
        Intent secondIntent = new Intent(host.activity, SecondActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", categoryItem.id);
        bundle.putString("category_title", categoryItem.title);
        // SecondActivity receives the id and title nested in a Bundle under the data_main extra,
        // not as top-level extras.
        secondIntent.putExtra("data_main", bundle);
        host.activity.startActivity(secondIntent);

        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen action is displayed.
        host.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
