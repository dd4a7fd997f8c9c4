/*
 * Holds one fee's localized title and description text.
 */
package app.fees

data class FeeMessage(val title: String, val description: String)
