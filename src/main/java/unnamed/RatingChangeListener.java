package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import studio.zenroro.sweet.psychologyfactsoflife.MainActivity;

/**
 * A rating on the rating dialog: remembers "is_rate", so back leaves at once from now on, closes
 * the dialog and opens this app's store page.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    public RatingChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so a rating set from code counts too. apply() updates the
        // preferences at once and writes the file in the background.
        activity.editor.putBoolean("is_rate", true).apply();
        activity.ratingDialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
