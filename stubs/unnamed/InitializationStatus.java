// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

/** The outcome of the SDK's initialisation; the stand-in has no mediation adapters to report. */
public class InitializationStatus {
}
