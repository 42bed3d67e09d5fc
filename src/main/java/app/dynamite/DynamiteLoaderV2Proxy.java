/*
 * Client-side Binder proxy for IDynamiteLoaderV2, following the same Parcel pattern as
 * DynamiteLoaderProxy.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends f8.a_2 {
    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final x7.a_2 loadModuleV2WithFallback(x7.b_2 wrapper, String str, int i, x7.b_2 extraWrapper) throws RemoteException {
        Parcel data = n0();
        f8.b_2.c(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        f8.b_2.c(data, extraWrapper);
        // Both methods write an identical layout of wrapper, string, int and second wrapper, so
        // only code 3 here, or code 2 below, tells the remote side which call is meant.
        return x.d_2.b(m0(data, 3));
    }

    public final x7.a_2 createModuleContextV2(x7.b_2 wrapper, String str, int i, x7.b_2 extraWrapper) throws RemoteException {
        Parcel data = n0();
        f8.b_2.c(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        f8.b_2.c(data, extraWrapper);
        return x.d_2.b(m0(data, 2));
    }
}
