/*
 * Wraps a check-in status from the API whose raw timestamp strings stay private; each state check
 * only tests whether a string is null, while the date getters and the paused total parse strings
 * anew on every read.
 */
package de.norvevio.mystaffpilot.models.api

import datetime.DateTimeParser
import org.joda.time.DateTime

data class TrackingStatusModel(
    private val checkin: String?,
    private val checkout: String?,
    val secondsPausedTotal: Int,
    private val pausedSince: String?,
    val trackingStatusTimestamp: String
) {

    fun isPausing(): Boolean {
        return this.pausedSince != null
    }

    val pausedTime: DateTime?
        get() = pausedSince?.let { DateTimeParser.instance.parse(it) }

    val hasCheckedIn: Boolean
        get() = this.checkin != null

    val hasCheckedOut: Boolean
        get() = this.checkout != null

    fun isCurrentlyCheckedIn(): Boolean {
        return this.hasCheckedIn && !this.hasCheckedOut
    }

    val checkinDate: DateTime?
        get() = this.checkin?.let { DateTimeParser.instance.parse(it) }

    val checkoutDate: DateTime?
        get() = this.checkout?.let { DateTimeParser.instance.parse(it) }

    // While pausing, adds the seconds elapsed since the status timestamp
    val totalPausedTime: Int
        get() {
            // If the timestamp yields no date, only the stored total is returned, even while
            // pausing.
            val referenceDate = DateTimeParser.instance.parse(trackingStatusTimestamp)
            val reference = referenceDate?.millis

            return if (isPausing() && reference != null) {
                // Example: 120 stored seconds and a status stamped 45.9 s ago give 45 + 120 = 165,
                // since the division truncates; the value grows with each read.
                val now = DateTime()
                (((now.millis - reference) / 1000)).toInt() + this.secondsPausedTotal
            } else {
                this.secondsPausedTotal
            }
        }
}
