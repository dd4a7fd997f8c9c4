package com.belronex.core.data.model.sentry

/**
 * What crash reporting is set up with: the environment it reports under and the app version it tags
 * events with.
 */
data class SentryConfig(
    val environment: String,
    val productVersion: String,
)
