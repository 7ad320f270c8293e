/*
 * Robolectric tests of the picture pager. Each test opens PagerImageActivity the way the home
 * screen does: it taps a picture in the home strip and replays the intent that tap started. It
 * then drives the pager's buttons, its back press and its interstitial ad. Pictures come from the
 * local ImageHost, and the wallpaper check relies on its solid JPEGs being 120 pixels wide. The
 * Wallpaper shadow and nextMediaEntry capture what the app hands to the wallpaper manager and to
 * the media store, and the tests call idle() before checking the outcome of a click.
 */
package studio.zenroro.sweet.psychologyfactsoflife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import host.ImageHost;

/**
 * The shadow replaces WallpaperManager in every test of this class, so the app's setBitmap call
 * lands in Wallpaper.bitmap instead of the framework.
 */
@Config(shadows = PagerTest.Wallpaper.class)
public class PagerTest extends AppTest {
    /**
     * The device's wallpaper. Robolectric's own WallpaperManager shadow names an SDK 36 class that
     * SDK 35 lacks, so this one takes its place and keeps the bitmap the app sets.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * It is static so tests can read it without the shadow instance, and it outlives a test,
         * so a test must reset it to null before relying on it.
         */
        static Bitmap bitmap;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            Wallpaper.bitmap = bitmap;
        }
    }

    /** The media store entry the app's next picture goes to. */
    private static ByteArrayOutputStream nextMediaEntry() {
        ByteArrayOutputStream entry = new ByteArrayOutputStream();
        // Writes to the content URI ending in /1 land in entry. The tests expect the app's picture
        // to go to that entry, so entry.size() > 0 shows a JPEG was written there.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), entry);
        return entry;
    }

    /** Opens the pager with a tap on the strip's picture at position, as the home screen does. */
    private static PagerImageActivity pager(int position) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(home.horizontalRecycler, position);
        // The tap only asks to start the activity, and Robolectric records that intent. Building
        // the pager from it passes on the position and whatever else the home screen put in the
        // intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PagerImageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PagerImageActivity.class, intent).setup().get();
    }

    private static void setWallpaper(PagerImageActivity pager) {
        pager.wallpaperButton.performClick();
        // The wallpaper button opens a confirmation dialog, and the tests press its positive
        // button to go ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aStripTapOpensThePagerAtThatDownloadedPicture() {
        PagerImageActivity pager = pager(2);
        ViewPager pages = PagerImageActivity.viewPager;
        assertEquals(2, pages.getCurrentItem());
        // Position 2 is the third picture, so its page carries image3.jpg: strip positions count
        // from 0 and picture names from 1. A non-null drawable shows the page holds a picture.
        ImageView page = (ImageView) ((Fragment) pages.getAdapter().instantiateItem(pages, 2)).getView();
        assertEquals("https://images.example/psychology-facts/image3.jpg", page.getTag());
        assertNotNull(page.getDrawable());
    }

    @Test
    public void backShowsTheLoadedInterstitialAndClosesWhenItIsDismissedOrAtOnceWithoutOne() {
        PagerImageActivity pager = pager(0);
        assertNotNull(pager.interstitialAd);
        // With an ad loaded, back shows the ad and clears the field but does not finish. The stub
        // ad posts its dismissal to the main looper, so the activity finishes only after idle().
        pager.onBackPressed();
        assertNull("shown", pager.interstitialAd);
        assertFalse(pager.isFinishing());
        idle();
        assertTrue(pager.isFinishing());

        PagerImageActivity withoutAd = pager(1);
        // Clearing the field imitates an ad that never loaded, and back then finishes at once.
        withoutAd.interstitialAd = null;
        withoutAd.onBackPressed();
        assertTrue(withoutAd.isFinishing());
    }

    @Test
    public void setWallpaperSetsTheDownloadedPicture() {
        PagerImageActivity pager = pager(0);
        // The reset comes first because the field is static and may hold an earlier test's bitmap.
        // 120 is the width of every picture ImageHost serves.
        Wallpaper.bitmap = null;
        setWallpaper(pager);
        assertEquals("Set Wallpaper successful!", ShadowToast.getTextOfLatestToast());
        assertEquals(120, Wallpaper.bitmap.getWidth());
    }

    @Test
    public void shareStartsAChooserWithTheSavedPicture() {
        PagerImageActivity pager = pager(0);
        ByteArrayOutputStream entry = nextMediaEntry();
        pager.shareButton.performClick();
        idle();
        assertTrue(entry.size() > 0);
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent itself, whose stream must be the same media entry the
        // picture was written to.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void saveReportsThePictureSaved() {
        PagerImageActivity pager = pager(0);
        ByteArrayOutputStream entry = nextMediaEntry();
        pager.saveButton.performClick();
        idle();
        assertEquals("Image is saved on Picture folder", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.size() > 0);
    }

    @Test
    public void withTheHostDownEachButtonReportsItsError() {
        PagerImageActivity pager = pager(0);
        // The pager is already open with its pictures, so stopping the host now makes the
        // downloads the buttons start fail.
        ImageHost.stop();
        setWallpaper(pager);
        assertEquals("Set Wallpaper error! Please connect internet", ShadowToast.getTextOfLatestToast());
        pager.shareButton.performClick();
        idle();
        assertEquals("Share error!", ShadowToast.getTextOfLatestToast());
        // A failed share starts no chooser.
        assertNull(shadowOf(pager).getNextStartedActivity());
        pager.saveButton.performClick();
        idle();
        assertEquals("Save error! Please connect internet", ShadowToast.getTextOfLatestToast());
    }
}
