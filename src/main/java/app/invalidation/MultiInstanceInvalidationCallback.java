/*
 * Declares the callback through which the invalidation service pushes table names to a client,
 * plus a proxy that sends each call to a binder in another process.
 */
package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {

    void onInvalidated(String[] tables) throws RemoteException;

    abstract class CallbackStub extends Binder implements MultiInstanceInvalidationCallback {

        public static final int DEFAULT_CODE = 0;

        public static final class CallbackProxy implements MultiInstanceInvalidationCallback {

            public final IBinder remote;

            public CallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // Flag 1 is the platform's one-way flag, so the call returns without waiting
                    // and no reply parcel is passed.
                    if (!remote.transact(1, data, null, 1)) {
                        int defaultCode = CallbackStub.DEFAULT_CODE;
                    }
                } finally {
                    // The parcel goes back to the pool even when transact throws.
                    data.recycle();
                }
            }
        }
    }
}
