// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

public class FlagsRepository {
    public static FlagsRepository instance;
    public final FlagReader flagReader = new FlagReader();
}
