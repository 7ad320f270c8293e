// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

/** Creates mediation adapters; the stand-in has none. */
public class AdapterCreator {
}
