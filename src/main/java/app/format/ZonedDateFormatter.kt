/*
 * Contract turning a ZonedDateTime into display text.
 */
package app.format

import java.time.ZonedDateTime

interface ZonedDateFormatter {
    fun formatDate(date: ZonedDateTime): String
}
