/*
 * Appends the localized generic_percentage text to a whole-number percent, so 15 becomes 15
 * followed by that suffix; null gives an empty string.
 */
package app.format

import android.app.Application
import android.content.Context
import fi.taksitampere.mobile.R

class ContextPercentFormatter(context: Application) : PercentageFormatter {

    private val context: Context = context

    override fun formatPercent(percent: Int?): String {
        return percent?.let { "$it${context.getString(R.string.generic_percentage)}" } ?: ""
    }
}
