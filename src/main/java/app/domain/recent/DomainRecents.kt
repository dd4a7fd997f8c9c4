/*
 * Wraps a list of recent address entries as a single value.
 */
package app.domain.recent

data class DomainRecents(val recents: List<DomainRecent>)
