/*
 * Binds each ContentItem of the list it is given to a row inflated from row_content. The row's
 * root view is cast to a TextView and serves as the holder's only view. The list is held by
 * reference, so the row count and bound text follow its current contents.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import studio.zenroro.sweet.psychologyfactsoflife.R;

/** A list of facts, one row with the fact's text each: a category's facts or the favourites. */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<ContentItem> contents;

    public FavoriteAdapter(Context context, ArrayList<ContentItem> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires row_content's root to be a TextView, or holder creation throws
        // ClassCastException.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(R.layout.row_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the text is shown. The id, category and type of the item play no part in the row.
        holder.text.setText(contents.get(position).text);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
