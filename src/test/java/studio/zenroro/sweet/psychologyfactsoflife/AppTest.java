package studio.zenroro.sweet.psychologyfactsoflife;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import host.ImageHost;

/** Runs the app with the image host stand-in up and the app's AsyncTasks run as they are started. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startImageHost() throws Exception {
        ImageHost.start();
        // AsyncTask work runs on the thread that starts it. Its result is still posted, so tests
        // call idle() to deliver it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // Runs everything posted to the main looper, such as task results and ad callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at position the way a finger does. */
    static void tap(RecyclerView list, int position) {
        // The row must already be laid out, or findViewByPosition returns null.
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same time and point, with no move, count as a single tap rather than
        // a long press or a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
