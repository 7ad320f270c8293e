package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link ChildViewHelper.Callback} implementation that uses a {@link
 * RecyclerView} to obtain child views.
 */
public class RecyclerViewChildAdapter implements ChildViewHelper.Callback {

    public final RecyclerView recyclerView;

    public RecyclerViewChildAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public View getChild(int index) {
        return recyclerView.getChildAt(index);
    }

    public int getChildCount() {
        return recyclerView.getChildCount();
    }

    public void removeChildAt(int index) {
        // Let the RecyclerView handle the child and stop its animation before the view is removed
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            recyclerView.onChildDetachedFromWindow(child);
            child.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

}
