// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
