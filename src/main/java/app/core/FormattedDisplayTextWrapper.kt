/*
 * Holds three text values, each defaulting to an empty string.
 */
package app.core

data class FormattedDisplayTextWrapper(
    val displayValue: String = "",
    val contentDescriptorValue: String = "",
    val textToFormatWithinDisplayValue: String = ""
)
