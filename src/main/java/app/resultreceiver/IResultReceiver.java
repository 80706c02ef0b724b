package app.resultreceiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface that ResultReceiverHolder carries across processes.
 */
public interface IResultReceiver extends IInterface {

    /**
     * Local binder endpoint. It attaches itself under the descriptor ResultReceiverHolder looks up,
     * so a binder read back in the same process yields this object.
     */
    abstract class IResultReceiverStub extends Binder implements IResultReceiver {
        /**
         * Must equal the descriptor ResultReceiverHolder queries. If it differs, no local
         * interface is found for a binder from this process.
         */
        public static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

        public IResultReceiverStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side for a binder from another process.
         */
        public static class IResultReceiverProxy implements IResultReceiver {
            public IBinder remote;

            /**
             * Calls to the other process go through this binder as given.
             */
            public IResultReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so writing this proxy into a Parcel passes the
                // original endpoint along.
                return remote;
            }
        }
    }
}
