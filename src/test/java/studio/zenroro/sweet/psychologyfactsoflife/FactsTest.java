/*
 * Robolectric tests of the fact screens. Each test opens a category by tapping a freshly set up
 * home list. It then builds the next screen from the intent the shadow recorded and checks views,
 * intents and the contents table. The expectations rest on the seeded data: the first home row is
 * "Habits" with three facts, and no fact is a favourite at the start.
 */
package studio.zenroro.sweet.psychologyfactsoflife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ContentDatabase;

public class FactsTest extends AppTest {
    /** Opens the category of the home row at position, as a first tap does. */
    private static SecondActivity category(int position) {
        // setup runs create through resume, so the list is laid out and its rows can be tapped.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(home.recycler, position);
        // The tap does not launch anything under Robolectric. The shadow records the intent, and
        // the test builds the second screen from it.
        return Robolectric.buildActivity(SecondActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the target class first makes a tap that opened the wrong screen fail here, not
        // at a later view lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCategoryListsItsFacts() {
        SecondActivity habits = category(0);
        assertEquals("Habits", text(habits, R.id.title_second));
        // Habits holds three facts, so its list has three rows.
        assertEquals(3, habits.recyclerView.getAdapter().getItemCount());
        // Comparing with the activity's own list checks row order without depending on any fact's
        // wording.
        assertEquals(habits.contentItems.get(0).text,
                ((TextView) habits.recyclerView.getLayoutManager().findViewByPosition(0)).getText().toString());
    }

    @Test
    public void bannersStayHiddenUntilTheAdLoads() {
        // An empty bundle leaves the category id 0 and the title null. The test only needs the
        // banner behaviour.
        Intent intent = new Intent().putExtra("data_main", new Bundle());
        SecondActivity category = Robolectric.buildActivity(SecondActivity.class, intent).create().get();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).create().get();
        assertEquals(View.GONE, category.adContainer.getVisibility());
        assertEquals(View.GONE, favorites.adContainer.getVisibility());
        // Idling the main looper delivers the ad load callbacks. After that both containers are
        // visible, and the category screen's banner is its container's first child.
        idle();
        assertEquals(View.VISIBLE, category.adContainer.getVisibility());
        assertEquals(category.adView, category.adContainer.getChildAt(0));
        assertEquals(View.VISIBLE, favorites.adContainer.getVisibility());
    }

    @Test
    public void aFactPagesWithinItsListAndTogglesItsFavouriteMark() {
        SecondActivity habits = category(0);
        // Row 1 is the second fact, so the fact screen starts at "2/3".
        tap(habits.recyclerView, 1);
        ThirdActivity fact = open(habits, ThirdActivity.class);
        assertEquals("2/3", text(fact, R.id.content_place));
        assertEquals(habits.contentItems.get(1).text, text(fact, R.id.content_text));
        fact.findViewById(R.id.next).performClick();
        // The first next moves from position 1 to 2. The second is ignored because position is
        // already count - 1.
        fact.findViewById(R.id.next).performClick();
        assertEquals("3/3", text(fact, R.id.content_place));
        assertEquals(habits.contentItems.get(2).text, text(fact, R.id.content_text));
        // Three taps move 2 to 1, then 1 to 0, and the third is ignored at 0, giving "1/3".
        for (int i = 0; i < 3; i++) {
            fact.findViewById(R.id.previous).performClick();
        }
        assertEquals("1/3", text(fact, R.id.content_place));

        fact.favoriteButton.performClick();
        assertEquals("Unfavorite", fact.favoriteButton.getText().toString());
        // A new ContentDatabase reads the table again. This shows the mark reached the database,
        // not only the in-memory item.
        assertEquals(habits.contentItems.get(0).id, new ContentDatabase(fact).getContentsByType(1).get(0).id);
        fact.favoriteButton.performClick();
        assertEquals("Favorite", fact.favoriteButton.getText().toString());
        // Toggling again writes type 0, which leaves no fact with type 1.
        assertTrue(new ContentDatabase(fact).getContentsByType(1).isEmpty());
    }

    @Test
    public void favouritesListTheMarkedFactsAgainOnEveryResume() {
        // A fresh home is built, so this tap on row 1 opens the category directly.
        SecondActivity memory = category(1);
        tap(memory.recyclerView, 2);
        // Marks the category's third fact as the only favourite.
        open(memory, ThirdActivity.class).favoriteButton.performClick();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_favorite);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FavoriteActivity> favorites = Robolectric.buildActivity(FavoriteActivity.class, intent).setup();
        assertEquals(1, favorites.get().recycler.getAdapter().getItemCount());
        assertEquals(memory.contentItems.get(2).text, favorites.get().favorites.get(0).text);
        tap(favorites.get().recycler, 0);
        ThirdActivity fact = open(favorites.get(), ThirdActivity.class);
        // With one favourite, the fact screen is at "1/1".
        assertEquals("1/1", text(fact, R.id.content_place));
        assertEquals(memory.contentItems.get(2).text, text(fact, R.id.content_text));
        // Unmarks the fact from the fact screen while the favourites screen is still alive
        // underneath.
        fact.favoriteButton.performClick();

        // After pause and resume the favourites list holds no rows, because the unmarked fact is
        // gone.
        favorites.pause().resume();
        assertEquals(0, favorites.get().recycler.getAdapter().getItemCount());
    }

    @Test
    public void getAppOpensTheOtherAppsStorePage() {
        SecondActivity habits = category(0);
        // The menu item opens a dialog. Its positive button, once the looper is idled, starts a
        // store page for a fixed package other than this app's.
        shadowOf(habits).clickMenuItem(R.id.caption_app);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(habits).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=studio.zenroro.sweet.everyday_whises_and_blessings",
                store.getDataString());
    }
}
