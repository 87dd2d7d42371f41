/*
 * Holds a one-element array of KProperty references for delegated properties, built once by the
 * static initializer when the class is first loaded.
 */
package session.config;

import jvmsupport.PropertyReference;
import jvmsupport.Reflection;

import reflect.KProperty;

public final class SessionSettingsPropertiesKt {
    public static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference propertyReference = new PropertyReference(SessionSettingsPropertiesKt.class);
        Reflection.factory.getClass();
        $$delegatedProperties = new KProperty[]{propertyReference};
    }
}
