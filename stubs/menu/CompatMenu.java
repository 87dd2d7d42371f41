package menu;

/** Stub: an invented name for androidx.core's SupportMenu; it is the real interface. */
public interface CompatMenu extends androidx.core.internal.view.SupportMenu {
}
