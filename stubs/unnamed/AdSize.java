// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

import android.content.Context;

/** A banner size in dp. */
public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The anchored adaptive banner size for a screen width in dp: the full width, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Always 50 dp high; the SDK picks the height from the device.
        return new AdSize(width, 50);
    }
}
