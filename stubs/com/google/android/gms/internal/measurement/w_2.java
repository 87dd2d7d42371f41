package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub: Play services' internal, obfuscated base of its Binder proxies, as the proxy copies extend
 * it: the remote binder and its interface descriptor.
 */
public class w_2 implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public w_2(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
