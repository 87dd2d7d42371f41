/*
 * Binder proxy for IRemoteService that hands the binder, interface descriptor and default flags
 * unchanged to its w_2 superclass.
 */
package app.binder;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.w_2;

public final class ServiceProxy extends w_2 implements IRemoteService {
    public ServiceProxy(IBinder binder, String interfaceDescriptor, int defaultFlags) {
        super(binder, interfaceDescriptor, defaultFlags);
    }
}
