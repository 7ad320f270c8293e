/*
 * Binder proxy that forwards metadata-change notifications to a remote listener registered under
 * the named interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class AdMetadataListenerProxy extends BinderProxy implements AdMetadataListener {
    public AdMetadataListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void onAdMetadataChanged() {
        sendTransaction(1, obtainParcel());
    }
}
