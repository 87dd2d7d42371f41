package reflect;

/**
 * Stub: kotlin.reflect.KProperty as the shrunk delegated-property copy holds it: its reference
 * lost its name and signature, so a plain type with no members (none is called).
 */
public interface KProperty {
}
