// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

/** Hands a value across the SDK's service boundary. */
public class ValueWrapper<T> {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
