package j5;

/** Stub: the obfuscated name of kotlinx-coroutines' internal Waiter; a is invokeOnCancellation(segment, index). */
public interface r0_2 {
    void a(l5.h_2 segment, int index);
}
