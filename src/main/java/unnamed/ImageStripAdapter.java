/*
 * Gives the strip a fixed IMAGE_COUNT rows, each an ImageView inflated from item_image. Each bind
 * calls load with position + 1. load clears the view, tags it with the picture's address and
 * starts an ImageLoadTask. The task downloads through PagerImageActivity.downloadBitmap off the
 * main thread. Back on the main thread, it sets the bitmap only if the view's tag still names that
 * address.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import studio.zenroro.sweet.psychologyfactsoflife.PagerImageActivity;
import studio.zenroro.sweet.psychologyfactsoflife.R;

/** The home strip: pictures 1 to 71 of the image host, each downloaded in the background. */
public class ImageStripAdapter extends RecyclerView.Adapter<ImageStripAdapter.ViewHolder> {
    public static final int IMAGE_COUNT = 71;
    public final Context context;

    public ImageStripAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires item_image's root to be an ImageView.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 loads picture 1 and position 70 loads picture 71.
        load(holder.image, position + 1);
    }

    @Override
    public int getItemCount() {
        return IMAGE_COUNT;
    }

    /** Shows picture number (1 to 71) in the view once it is downloaded; a failed download leaves it blank. */
    public static void load(ImageView imageView, int number) {
        String url = "https://images.example/psychology-facts/image" + number + ".jpg";
        // Clearing first keeps a recycled view from showing its previous picture while the new one
        // downloads.
        imageView.setImageDrawable(null);
        // The tag records the latest address asked for this view. onPostExecute compares against
        // it, so a late result from an earlier bind is discarded.
        imageView.setTag(url);
        // Earlier tasks for the same view are not cancelled. They finish, and the tag check
        // ignores their result.
        new ImageLoadTask(imageView, url).execute();
    }

    public static class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
        public final ImageView imageView;
        public final String url;

        public ImageLoadTask(ImageView imageView, String url) {
            this.imageView = imageView;
            this.url = url;
        }

        @Override
        public Bitmap doInBackground(Void... args) {
            // A null result is skipped by onPostExecute, leaving the view cleared.
            return PagerImageActivity.downloadBitmap(url);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A recycled view may have been given another picture since this download started.
            if (bitmap != null && url.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
