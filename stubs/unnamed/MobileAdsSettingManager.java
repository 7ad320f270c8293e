// Stand-in for the mobile-ads SDK (not served): no network, no real ads.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

/** The SDK's settings service: initialisation finishes on the main looper. */
public class MobileAdsSettingManager {
    public final Context context;
    public InitListener initListener;
    public AdapterCreator adapterCreator;
    public boolean initialized;

    public MobileAdsSettingManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setInitListener(InitListener initListener) throws RemoteException {
        this.initListener = initListener;
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    public void initialize() throws RemoteException {
        initialized = true;
    }

    public void start(String appId, ValueWrapper<?> callback) throws RemoteException {
        ThreadUtil.mainHandler.post(() -> initListener.onInitialized(new InitializationStatus()));
    }
}
