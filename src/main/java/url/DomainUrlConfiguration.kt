/*
 * Holds a link URL with an optional icon URL.
 */
package url

data class DomainUrlConfiguration(val url: String, val iconUrl: String?)
