package menuitem;

/** Stub: an invented name for androidx.core's SupportMenuItem; it is the real interface. */
public interface CompatMenuItem extends androidx.core.internal.view.SupportMenuItem {
}
