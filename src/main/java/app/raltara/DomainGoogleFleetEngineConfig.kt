/*
 * Carries an optional Fleet Engine project ID, null by default.
 */
package app.raltara

data class DomainGoogleFleetEngineConfig(
    val projectId: String? = null,
)
