/*
 * Client side of a Binder interface to a Custom Tabs service: the proxy wraps a remote IBinder and
 * turns each interface call into one synchronous transaction. Each call writes the interface token
 * and its argument into a pooled request Parcel and sends it with a fixed transaction code. It
 * then rethrows any exception the remote side wrote into the reply and reads an int, where nonzero
 * means success.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface to a Custom Tabs service.
 */
public interface CustomTabsService extends IInterface {
    boolean newSession(CustomTabsCallback callback) throws RemoteException;
    boolean warmup(long flags) throws RemoteException;

    /**
     * Holds only the flag constant and the proxy class and declares no onTransact override of its
     * own.
     */
    abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {
        public static final int FLAGS_NONE = 0;

        public static class CustomTabsServiceProxy implements CustomTabsService {
            public IBinder remote;

            public CustomTabsServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                boolean success = true;

                Parcel data  = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast requires callback to be a CustomTabsCallbackStub, so any other
                    // implementation fails here with ClassCastException before anything is sent.
                    data.writeStrongBinder( (CustomTabsCallback.CustomTabsCallbackStub) callback);

                    remote.transact(3, data, reply, 0);

                    // If this or transact throws, the method leaves through finally, so the
                    // initial true is never returned.
                    reply.readException();
                    success = reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool on success and on exception alike, and
                    // neither may be touched after this.
                    reply.recycle();
                    data.recycle();
                }

                return success;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                boolean success = true;

                Parcel data  = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    remote.transact(2, data, reply, 0);

                    reply.readException();
                    success = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return success;
            }
        }
    }
}
