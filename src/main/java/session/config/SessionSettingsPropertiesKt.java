package session.config;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class SessionSettingsPropertiesKt {
    /**
     * Holds the single delegated property reference for this file, at index 0.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(SessionSettingsPropertiesKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflection.property1(propertyReference);
        $$delegatedProperties = new KProperty[]{propertyReference};
    }
}
