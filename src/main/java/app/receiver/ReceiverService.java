/*
 * Binder interface with one call, sendBundle, which passes a Bundle to a service and returns an
 * int. asInterface returns the local implementation when the binder lives in the same process.
 * Otherwise it wraps the binder in a proxy that marshals the call through Parcels.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {
    public static abstract class Stub extends Binder implements ReceiverService {
        // Read when the remote side does not handle a transaction; the value is not used.
        public static final int DEFAULT_RESULT = 0;

        public static ReceiverService asInterface(IBinder binder) {
            // The descriptor string must match on both sides. A null binder throws
            // NullPointerException here.
            IInterface iin = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (iin != null && iin instanceof ReceiverService) {
                return (ReceiverService) iin;
            }
            return new Proxy2(binder);
        }

        public static final class Proxy2 implements ReceiverService {
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    _data.writeInt(1);
                    // A null bundle throws NullPointerException here, before any transaction is
                    // made.
                    bundle.writeToParcel(_data, 0);
                    if (!mRemote.transact(1, _data, _reply, 0)) {
                        int defaultResult = Stub.DEFAULT_RESULT;
                    }
                    // Rethrows an exception written by the remote side, before the result is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or the reads throw.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    abstract public int sendBundle(Bundle bundle)
            throws RemoteException;
}
