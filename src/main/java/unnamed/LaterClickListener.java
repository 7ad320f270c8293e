package unnamed;

import android.view.View;

import studio.zenroro.sweet.psychologyfactsoflife.MainActivity;

/** "Later" on the rating dialog: closes the dialog and leaves the app without rating. */
public class LaterClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LaterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before finishing so no dialog window stays open on a finishing activity.
        // "is_rate" stays unset, so the dialog can come back.
        activity.ratingDialog.dismiss();
        activity.finish();
    }
}
