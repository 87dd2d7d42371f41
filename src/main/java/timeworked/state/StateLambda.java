/*
 * Maps a wrapped, possibly empty session record to a Boolean that says whether the session is
 * over, so it can serve as an RxJava mapping function; kind picks the mapping, and any kind but 7
 * throws.
 */
package timeworked.state;

import org.joda.time.DateTime;

import datetime.DateTimeParser;

import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.api.ExpiringValueModel;

import io.reactivex.rxjava3.functions.Function;

/**
 * A mapping of a stored state, selected by kind: 7 tells whether the session must end (no stored
 * session, or its expiry has passed).
 */
public final class StateLambda implements Function<Object, Object> {
    public final int kind;

    public StateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 7) {
            throw new IllegalArgumentException("No state mapping of kind " + kind);
        }
        // The input must be a NullableWrapper holding an ExpiringValueModel or nothing; anything
        // else fails the casts.
        ExpiringValueModel session = (ExpiringValueModel) ((NullableWrapper) value).getModel();
        if (session == null) {
            return Boolean.TRUE;
        }
        DateTime expires = DateTimeParser.instance.parse(session.getExpires());
        // An expiry the parser can't turn into a date gives null, which counts as not ended, so
        // the result is false.
        return Boolean.valueOf(expires != null && expires.isBeforeNow());
    }
}
