/*
 * Declares a suspending source that yields one configuration value of type T.
 */
package app.ixberia

interface PartnerConfigurationSource<T> {
    suspend fun fetchConfiguration(): T
}
