/*
 * Formats an offer's ZonedDateTime with the pattern held in the offer_dateFormat resource,
 * localized with the device's default locale.
 */
package app.format

import android.app.Application
import android.content.Context
import fi.taksitampere.mobile.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class OfferDateFormatter(context: Application) : ZonedDateFormatter {

    private val context: Context = context

    override fun formatDate(date: ZonedDateTime): String {
        // The pattern is looked up on each call and not cached.
        val dateTimeFormat = context.resources.getText(R.string.offer_dateFormat).toString()
        // An invalid resource pattern throws IllegalArgumentException.
        val formatter = DateTimeFormatter.ofPattern(dateTimeFormat, Locale.getDefault())
        return date.format(formatter)
    }
}
