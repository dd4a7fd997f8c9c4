/*
 * Fixed analytics event "custom_tip_save_failed", attributed to screen "custom_tip" as one shared
 * object.
 */
package app.analytics

import analytics.AnalyticsEvent

object CustomTipSaveFailed : AnalyticsEvent(
    name = "custom_tip_save_failed",
    screenName = "custom_tip",
)
