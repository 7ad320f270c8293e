// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

/** Reads flags; with no server settings here, every flag reads its default value. */
public class FlagReader {
    public <T> T read(Flag<T> flag) {
        return flag.defaultValue;
    }

    public <T> T get(Flag<T> flag) {
        return read(flag);
    }
}
