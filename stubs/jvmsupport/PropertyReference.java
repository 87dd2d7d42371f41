package jvmsupport;

import reflect.KProperty;

/**
 * Stub: kotlin's PropertyReference1Impl as the shrunk delegated-property copy builds it, from its
 * owner class only (the name and signature were shrunk away), so a plain class holding the owner.
 */
public final class PropertyReference implements KProperty {
    public final Class<?> owner;

    public PropertyReference(Class<?> owner) {
        this.owner = owner;
    }
}
