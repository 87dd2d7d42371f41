package F2;

/** Stub: the obfuscated name of Crashlytics' internal StackTraceTrimmingStrategy, as the trimmer copy implements it (h is getTrimmedStackTrace). */
public interface a_2 {
    StackTraceElement[] h(StackTraceElement[] stackTrace);
}
