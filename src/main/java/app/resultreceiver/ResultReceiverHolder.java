/*
 * Parcelable that moves a result-receiver binder between processes. Reading from a parcel uses the
 * IResultReceiver directly when queryLocalInterface finds one in this process, and otherwise wraps
 * the binder in a proxy. Writing sends the held receiver's binder, first creating a local stub if
 * none is held.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable that carries an {@link IResultReceiver} binder across processes.
 */
@SuppressLint("BanParcelableUsage")
public class ResultReceiverHolder implements Parcelable {
    public IResultReceiver resultReceiver;

    public ResultReceiverHolder(Parcel parcel) {
        IBinder i = parcel.readStrongBinder();
        IResultReceiver tmpResultReceiver = null;
        // A null binder in the parcel leaves resultReceiver null, and writeToParcel later replaces
        // that null with a new stub.
        if ( i == null ) {
            tmpResultReceiver = null;
        } else {
            // A non-null result means the binder lives in this process, so the object is used
            // directly instead of through a proxy.
            IInterface iface = i.queryLocalInterface("android.support.v4.os.IResultReceiver");

            if ( (iface != null) && (iface instanceof IResultReceiver) ) {
                tmpResultReceiver = (IResultReceiver) iface;
            } else {
                tmpResultReceiver = new IResultReceiver.IResultReceiverStub.IResultReceiverProxy(i);
            }
        }

        resultReceiver = tmpResultReceiver;
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Empty
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // Locks on this so that concurrent writes create at most one stub and all of them send the
        // same binder.
        synchronized (this) {
            if ( resultReceiver == null ) {
                resultReceiver = new ResultReceiverHolderStub();
            }
            out.writeStrongBinder(resultReceiver.asBinder());
        }
    }

    public static final Creator<ResultReceiverHolder> CREATOR =
            new Creator<ResultReceiverHolder>() {
                @Override
                public ResultReceiverHolder createFromParcel(Parcel parcel) {
                    return new ResultReceiverHolder(parcel);
                }

                @Override
                public ResultReceiverHolder[] newArray(int size) {
                    return new ResultReceiverHolder[size];
                }
            };

    public class ResultReceiverHolderStub extends IResultReceiver.IResultReceiverStub {

    }
}
