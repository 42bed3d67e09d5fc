/*
 * Decodes incoming Binder transactions for the invalidation service interface and passes them to
 * the concrete service. Transaction 1 reads a callback and a name, registers them, and replies
 * with the client id that comes back. Transaction 2 reads a callback and a client id and drops
 * both under one lock. Transaction 3 passes an array of table names and a client id on, and writes
 * no reply. Each handler casts this object to MultiInstanceInvalidationService$b, so a subclass of
 * any other type fails with ClassCastException.
 */
package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class InvalidationServiceStub extends Binder implements IInterface {

    /**
     * Registering this object under the descriptor lets queryLocalInterface in the same process
     * return it directly instead of a proxy.
     */
    public InvalidationServiceStub() {
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data,
                                    Parcel reply, int flags)
            throws RemoteException {
        // Stays null when the parcel carries a null binder, and that null is then passed on as the
        // callback.
        MultiInstanceInvalidationCallback callback = null;
        switch (code) {
            case 1: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // A binder from the same process yields the callback object itself; one from
                    // another process, or of an unexpected type, is wrapped in a proxy that sends
                    // calls across Binder.
                    IInterface iface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if ((iface == null) || !(iface instanceof MultiInstanceInvalidationCallback)) {
                        callback = new MultiInstanceInvalidationCallback.CallbackStub.CallbackProxy(binder);
                    } else {
                        callback = (MultiInstanceInvalidationCallback) iface;
                    }
                }
                String name = data.readString();
                int clientInstanceId = ((MultiInstanceInvalidationService$b) this).n0(callback, name);
                reply.writeNoException();
                reply.writeInt(clientInstanceId);
                return true;
            }
            case 2: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if ((iface == null) || !(iface instanceof MultiInstanceInvalidationCallback)) {
                        callback = new MultiInstanceInvalidationCallback.CallbackStub.CallbackProxy(binder);
                    } else {
                        callback = (MultiInstanceInvalidationCallback) iface;
                    }
                }
                int clientId = data.readInt();
                MultiInstanceInvalidationService$b service = (MultiInstanceInvalidationService$b) this;
                // Unregistering the callback and removing the id happen under the lock on y, so no
                // other holder of that lock sees one step done without the other.
                synchronized (service.this$0.y) {
                    service.this$0.y.unregister(callback);
                    service.this$0.x.remove(Integer.valueOf(clientId));
                }
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int clientId = data.readInt();
                String[] tables = data.createStringArray();
                ((MultiInstanceInvalidationService$b) this).m0(tables, clientId);
                return true;
            }
            // This is the platform's query for the interface descriptor, answered without checking
            // a token.
            case 1598968902: {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
