package O;

/**
 * Stub: the obfuscated name of androidx.core's ViewPropertyAnimatorListener as the shrunk fade
 * listener implements it, without the view argument: c is onAnimationStart, a onAnimationEnd, b
 * onAnimationCancel.
 */
public interface d0_2 {
    void c();

    void a();

    void b();
}
