// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

import android.content.Context;

public final class AdFlags {
    public static final Flag<Boolean> initFeatureFlag = new Flag<>("gads:init:enabled", true);

    /** Sets up the flags repository the SDK reads its flags from. */
    public static synchronized void init(Context context) {
        if (FlagsRepository.instance == null) {
            FlagsRepository.instance = new FlagsRepository();
        }
    }
}
