// Stand-in for the mobile-ads SDK's binder plumbing (not served): a proxy that sends calls to a
// remote binder under an interface descriptor.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

class BinderProxy implements IInterface {
    final IBinder remote;
    final String descriptor;

    BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    final void sendTransaction(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            Logger.logError("Binder call failed", e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}

interface AdMetadataListener {
    void onAdMetadataChanged();
}
