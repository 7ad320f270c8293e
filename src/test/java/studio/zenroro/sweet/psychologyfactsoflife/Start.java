/*
 * Runs the app once in Robolectric and prints what its home screen shows: the title, one line per
 * category row, and the size and visibility of the picture strip. The local image host is started
 * first, so picture downloads made by the home screen reach it.
 */
package studio.zenroro.sweet.psychologyfactsoflife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ImageHost;

/**
 * The app's start (README: mvn -q test -Dtest=Start): brings the image host stand-in up, launches
 * the launcher's activity as the launcher does and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        ImageHost.start();
        // The activity comes from the launcher intent, not from a named class. The cast to
        // MainActivity throws if the manifest's launcher activity is some other class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity home = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the work queued on the main looper, so work the activity posted has run before
        // anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + ((TextView) home.findViewById(R.id.title_main)).getText());
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = home.recycler.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Each row is bound into a fresh holder of view type 0, so every category prints, not
            // just the rows the RecyclerView laid out on screen.
            RecyclerView.ViewHolder holder = rows.createViewHolder(home.recycler, 0);
            rows.bindViewHolder(holder, i);
            View row = holder.itemView;
            System.out.println("Category: " + text(row, R.id.category_title) + " | " + text(row, R.id.category_subtitle)
                    + " | " + text(row, R.id.category_count) + " facts");
        }
        RecyclerView strip = home.horizontalRecycler;
        System.out.println("Picture strip: " + strip.getAdapter().getItemCount() + " pictures, "
                + (strip.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
