// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

import android.os.Bundle;

public class AdRequest {
    public final Bundle options;

    public AdRequest(Builder builder) {
        this.options = new Bundle(builder.options);
    }

    public static class Builder {
        public final Bundle options = new Bundle();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
