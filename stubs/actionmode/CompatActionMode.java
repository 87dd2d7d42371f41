package actionmode;

/** Stub: an invented name for appcompat's ActionMode (androidx.appcompat.view.ActionMode); it is the real class. */
public abstract class CompatActionMode extends androidx.appcompat.view.ActionMode {
}
