/*
 * Converts between server date text and Joda DateTime through one shared instance that holds a
 * reusable parser and printer.
 */
package datetime

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * ISO-8601 dates of the server ("2024-05-01T09:30:00.000+02:00"): parse keeps the offset and gives
 * null for text that is not such a date; format prints with milliseconds and offset.
 */
class DateTimeParser private constructor() {
    /**
     * withOffsetParsed keeps the offset written in the text as the result's zone, so 09:30+02:00
     * stays 09:30 instead of moving to the device zone.
     */
    private val parser = ISODateTimeFormat.dateTimeParser().withOffsetParsed()
    private val printer = ISODateTimeFormat.dateTime()

    fun parse(value: String): DateTime? {
        return try {
            parser.parseDateTime(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun format(date: DateTime): String? = printer.print(date)

    companion object {
        @JvmField
        val instance = DateTimeParser()
    }
}
