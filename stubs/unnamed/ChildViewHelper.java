// Stand-in for RecyclerView's child helper (package-private in RecyclerView): the callback
// through which it reaches the RecyclerView's children.
package unnamed;

import android.view.View;

public class ChildViewHelper {
    /**
     * RecyclerView's callback also adds, attaches and detaches children; this one only reads and
     * removes.
     */
    public interface Callback {
        View getChild(int index);

        int getChildCount();

        void removeChildAt(int index);
    }
}
