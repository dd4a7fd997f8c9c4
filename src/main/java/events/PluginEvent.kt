package events

/** The SDK context a plugin handle passes to its write callbacks: Datadog's context. */
typealias PluginEvent = com.datadog.android.api.context.DatadogContext
