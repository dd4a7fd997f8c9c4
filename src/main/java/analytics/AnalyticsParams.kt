/*
 * Base holder for analytics event parameters, keyed by name, with nullable values.
 */
package analytics

open class AnalyticsParams(val params: Map<String, Any?>)
