package androidx.lifecycle;

/** Stub: the obfuscated name of androidx.lifecycle.ViewModel; it is the real ViewModel. */
public abstract class c0_2 extends ViewModel {
}
