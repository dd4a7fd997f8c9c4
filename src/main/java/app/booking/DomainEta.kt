/*
 * Holds an ETA as a whole number of minutes, with no range enforced.
 */
package app.booking

data class DomainEta(
    val etaMinutes: Int,
)
