/*
 * Builds a LogRequest from a Datadog context and a list of entries.
 */
package app.logs.request

import com.datadog.android.api.context.DatadogContext as Source

interface RequestFactory {
    fun build(source: Source, entries: List<*>): LogRequest
}
