package time;

/** Stub: an invented name for kotlin.time.Duration (a value class, so not extended) as the settings source returns it; no member is called. */
public final class TimeSpan {
    private TimeSpan() {
    }
}
