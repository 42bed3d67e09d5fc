/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each method takes a Parcel from n0,
 * writes its arguments in a fixed order, passes the Parcel to m0 with a transaction code, and
 * converts the result with x.d_2.b.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends f8.a_2 {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final x7.a_2 loadModule(x7.b_2 wrapper, String str, int i) throws RemoteException {
        Parcel data = n0();
        // The write order must match the order in which the remote side reads, or the arguments
        // are misread.
        f8.b_2.c(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // Transaction codes 4, 7, 8 and 2 select the remote method, and each must stay paired with
        // its own argument layout.
        return x.d_2.b(m0(data, 4));
    }

    public final x7.a_2 loadModuleByFlag(x7.b_2 wrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = n0();
        f8.b_2.c(data, wrapper);
        data.writeString(str);
        // The boolean is sent as an int: 1 for true, 0 for false.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        return x.d_2.b(m0(data, 7));
    }

    public final x7.a_2 loadModuleWithFallback(x7.b_2 wrapper, String str, int i, x7.b_2 extraWrapper) throws RemoteException {
        Parcel data = n0();
        f8.b_2.c(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // The second wrapper goes after the int, which makes this layout differ from loadModule's
        // even though the code is different too.
        f8.b_2.c(data, extraWrapper);
        return x.d_2.b(m0(data, 8));
    }

    public final x7.a_2 createModuleContext(x7.b_2 wrapper, String str, int i) throws RemoteException {
        Parcel data = n0();
        f8.b_2.c(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        return x.d_2.b(m0(data, 2));
    }
}
