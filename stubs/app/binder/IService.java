package app.binder;

import android.os.IInterface;

/** Stub: a Play services internal AIDL interface that the binder copies implement (which one is unknown); no member is called. */
public interface IService extends IInterface {
}
