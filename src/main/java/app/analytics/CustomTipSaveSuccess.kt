/*
 * Fixed analytics event "custom_tip_save_success" for screen "custom_tip", held as a single
 * object.
 */
package app.analytics

import analytics.AnalyticsEvent

object CustomTipSaveSuccess : AnalyticsEvent(
    name = "custom_tip_save_success",
    screenName = "custom_tip",
)
