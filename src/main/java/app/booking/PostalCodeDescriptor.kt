/*
 * By default the postal code is hidden, and the lazy default pattern matches an empty string.
 */
package app.booking

data class PostalCodeDescriptor(
    val shouldShow: Boolean = false,
    val displayFormat: Regex = Regex("(.*?)"),
)
