/*
 * Declares the analytics event login_viewed, grouped under the login value.
 */
package app.analytics2

import analytics.AnalyticsEvent

object LoginViewedEvent : AnalyticsEvent(
    "login_viewed",
    "login"
)
