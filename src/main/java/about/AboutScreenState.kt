/*
 * Holds the about screen's version text, empty until the launch block fills it.
 */
package about

data class AboutScreenState(
    val appVersion: String = ""
)
