// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

public class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
