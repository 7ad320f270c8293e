/*
 * Robolectric tests of the home screen. They cover categories read from the database, the picture
 * strip when online and offline, the interstitial shown on every second category tap, the
 * more-info dialog and the rating prompt on back. Each test sets up a fresh MainActivity. It
 * observes results through Robolectric shadows: started intents, toasts, dialogs and the
 * activity's preferences.
 */
package studio.zenroro.sweet.psychologyfactsoflife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.CategoryItem;
import unnamed.ContentDatabase;
import unnamed.ContentItem;

public class HomeTest extends AppTest {
    /**
     * setup drives the activity to resumed, so lists are laid out and the ad load has started.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Back shows the rating dialog on about half the presses. */
    private static void askForRating(MainActivity home) {
        // The loop stops as soon as the dialog exists. At about one half per press, all 64 presses
        // missing has a chance of 2^-64.
        for (int i = 0; i < 64 && home.ratingDialog == null; i++) {
            home.onBackPressed();
        }
    }

    @Test
    public void homeShowsCategoriesFromTheDatabaseAndTheStripOnline() {
        MainActivity home = home();
        assertEquals("Psychology Facts of Life", ((TextView) home.findViewById(R.id.title_main)).getText().toString());
        ContentDatabase database = new ContentDatabase(home);
        // The seeded data holds four categories.
        assertEquals(4, home.categories.size());
        for (CategoryItem category : home.categories) {
            ArrayList<ContentItem> facts = database.getContentsByCategory(category.id);
            // A row's count must equal the number of facts the database holds for that category.
            assertEquals(facts.size(), category.size);
            // The number sits between "#" and the first space. A subtitle starting "#2 " gives n =
            // 2 and must match "#2 " followed by facts.get(1).text.
            int n = Integer.parseInt(category.subtitle.substring(1, category.subtitle.indexOf(' ')));
            assertEquals("#" + n + " " + facts.get(n - 1).text, category.subtitle);
        }
        View row = home.recycler.getLayoutManager().findViewByPosition(0);
        assertEquals("Habits", ((TextView) row.findViewById(R.id.category_title)).getText().toString());
        assertEquals(home.categories.get(0).subtitle, ((TextView) row.findViewById(R.id.category_subtitle)).getText().toString());
        // Habits has three facts, shown as the text "3".
        assertEquals("3", ((TextView) row.findViewById(R.id.category_count)).getText().toString());
        assertEquals(View.VISIBLE, home.horizontalRecycler.getVisibility());
        assertEquals(71, home.horizontalRecycler.getAdapter().getItemCount());
        // A drawable right after setup shows the download has already finished. AppTest runs
        // AsyncTasks inline as they start.
        assertNotNull(((ImageView) home.horizontalRecycler.getLayoutManager().findViewByPosition(0)).getDrawable());
    }

    @Test
    public void offlineTheStripIsHiddenAndATapOnlyToasts() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both mobile and wifi network info leaves the app with no connection at startup.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        MainActivity home = home();
        assertEquals(View.GONE, home.horizontalRecycler.getVisibility());
        // The strip is forced visible so a tap reaches its handler. The idle lets layout place its
        // first row.
        home.horizontalRecycler.setVisibility(View.VISIBLE);
        idle();
        tap(home.horizontalRecycler, 0);
        assertEquals("Please connect internet!", ShadowToast.getTextOfLatestToast());
        // Offline, the tap only shows the toast and starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void everySecondCategoryTapShowsTheLoadedInterstitialFirst() {
        MainActivity home = home();
        // The interstitial finished loading during setup.
        assertNotNull(home.interstitialAd);
        tap(home.recycler, 0);
        Intent first = shadowOf(home).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), first.getComponent().getClassName());
        // The first tap opens the category directly, and row 0 carries category id 1.
        assertEquals(1, first.getBundleExtra("data_main").getInt("category_id"));

        tap(home.recycler, 1);
        // The second tap shows the ad, and showing it clears the field before anything is started.
        assertNull("shown", home.interstitialAd);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Idling delivers the ad's dismissal. Only then does the category of row 1 open with its
        // id and title, and a new ad is loaded.
        idle();
        Intent second = shadowOf(home).getNextStartedActivity();
        assertEquals(home.categories.get(1).id, second.getBundleExtra("data_main").getInt("category_id"));
        assertEquals(home.categories.get(1).title, second.getBundleExtra("data_main").getString("category_title"));
        assertNotNull("reloaded", home.interstitialAd);
        // The third tap opens its category at once again, without an ad.
        tap(home.recycler, 2);
        assertEquals(home.categories.get(2).id, shadowOf(home).getNextStartedActivity().getBundleExtra("data_main").getInt("category_id"));
    }

    @Test
    public void moreInfoOpensTheStorePageOrSharesTheApp() {
        MainActivity home = home();
        // The positive button starts the developer's store page. The negative button starts a
        // share chooser.
        shadowOf(home).clickMenuItem(R.id.action_more_infor);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+App+Maker", store.getDataString());

        shadowOf(home).clickMenuItem(R.id.action_more_infor);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent as EXTRA_INTENT, and that intent's text ends with
        // this app's store address.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out the best Psychology Facts app on Play Store: http://play.google.com/store/apps/details?id="
                + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksForARatingUntilOneIsGivenThenLeaves() {
        MainActivity home = home();
        askForRating(home);
        // The dialog is up and the activity has not finished.
        assertTrue(home.ratingDialog.isShowing());
        assertFalse(home.isFinishing());
        ((RatingBar) home.ratingDialog.findViewById(R.id.rating_bar)).setRating(5);
        assertTrue(home.prefs.getBoolean("is_rate", false));
        assertFalse(home.ratingDialog.isShowing());
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
        // Once is_rate is stored, back finishes the activity at once.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void laterClosesTheRatingDialogAndLeaves() {
        MainActivity home = home();
        askForRating(home);
        // Later dismisses the dialog and finishes the activity without storing is_rate.
        home.ratingDialog.findViewById(R.id.tv_later).performClick();
        assertFalse(home.ratingDialog.isShowing());
        assertTrue(home.isFinishing());
        assertFalse(home.prefs.getBoolean("is_rate", false));
    }
}
