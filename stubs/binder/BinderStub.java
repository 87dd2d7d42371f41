package binder;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stub: the shrunk name of Play services' internal binder base, a Binder that answers one
 * interface's transactions in onTransact(code, data, reply). The maps stand-in calls its callbacks
 * directly, so here it only keeps that shape.
 */
public abstract class BinderStub extends Binder {
    protected BinderStub(String descriptor, int unused) {
        attachInterface(null, descriptor);
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return onTransact(code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
