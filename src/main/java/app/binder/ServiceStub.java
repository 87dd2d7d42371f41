/*
 * Abstract IService stub whose constructor passes null and zero to BinderStub.
 */
package app.binder;

import app.ipc.BinderStub;

public abstract class ServiceStub extends BinderStub implements IService {
    public static final int DEFAULT_FLAGS = 0;

    protected ServiceStub() {
        super(null, 0);
    }
}
