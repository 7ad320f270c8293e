/*
 * Binds each CategoryItem of the list it is given to a row inflated from row_category, filling the
 * title, subtitle and count views. The holder looks those views up once. The list is held by
 * reference, not copied. The row count is its size at the time the RecyclerView asks, and each
 * bind reads the item at that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import studio.zenroro.sweet.psychologyfactsoflife.R;

/** The home list: one row per category with its title, its "#n fact" subtitle and its fact count. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<CategoryItem> categories;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself. The parent only
        // supplies layout parameters.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryItem item = categories.get(position);
        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        // size is an int, and String.valueOf keeps setText from treating it as a string resource
        // id.
        holder.count.setText(String.valueOf(item.size));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a recycled row only sets text.
         */
        public final TextView title, subtitle, count;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.category_title);
            subtitle = view.findViewById(R.id.category_subtitle);
            count = view.findViewById(R.id.category_count);
        }
    }
}
