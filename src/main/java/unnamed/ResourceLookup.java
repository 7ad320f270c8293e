/*
 * Contract for turning a resource name into an integer id within a given context.
 */
package unnamed;

import android.content.Context;

public interface ResourceLookup {
    int resolveId(Context context, String name, boolean flag);

    int resolveIdOrZero(Context context, String name);
}
