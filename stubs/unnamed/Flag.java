// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

/** A feature flag of the SDK with the value it has when no server setting overrides it. */
public class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
