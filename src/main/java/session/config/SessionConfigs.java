/*
 * Immutable value holder for cached session settings. It stores whether sessions are enabled, the
 * sampling rate, the restart timeout, the cache duration and when the cache was last updated. Any
 * field may be null. equals, hashCode and toString each work through the five fields in
 * constructor order.
 */
package session.config;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;
    public final Boolean sessionEnabled;
    public final Integer sessionRestartTimeout;
    public final Double sessionSamplingRate;

    public final int hashCode() {
        Boolean bool = this.sessionEnabled;
        // Each step multiplies the running hash by 31 before adding the next field, with null
        // counting as 0. Example: with only sessionEnabled set to false (hash 1237) and the rest
        // null, the result is 1237 * 31^4 = 1142395477.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d = this.sessionSamplingRate;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.sessionRestartTimeout;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.cacheDuration;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Long l = this.cacheUpdatedTime;
        return hashCode4 + (l != null ? l.hashCode() : 0);
    }

    public final String toString() {
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ")";
    }

    public SessionConfigs(Boolean bool, Double d, Integer num, Integer num2, Long l) {
        this.sessionEnabled = bool;
        this.sessionSamplingRate = d;
        this.sessionRestartTimeout = num;
        this.cacheDuration = num2;
        this.cacheUpdatedTime = l;
    }

    public final boolean equals(Object obj) {
        // Identical references are equal at once; any object that is not a SessionConfigs, null
        // included, is unequal.
        if (this != obj) {
            if (!(obj instanceof SessionConfigs)) {
                return false;
            }
            SessionConfigs sessionConfigs = (SessionConfigs) obj;
            // areEqual treats two nulls as equal and otherwise uses equals, so a null field
            // matches only another null.
            return Intrinsics.areEqual(this.sessionEnabled, sessionConfigs.sessionEnabled) && Intrinsics.areEqual(this.sessionSamplingRate, sessionConfigs.sessionSamplingRate) && Intrinsics.areEqual(this.sessionRestartTimeout, sessionConfigs.sessionRestartTimeout) && Intrinsics.areEqual(this.cacheDuration, sessionConfigs.cacheDuration) && Intrinsics.areEqual(this.cacheUpdatedTime, sessionConfigs.cacheUpdatedTime);
        }
        return true;
    }
}
