/*
 * Singleton analytics event "custom_tip_save_selected", tagged with screen "custom_tip" and
 * constant values.
 */
package app.analytics

import analytics.AnalyticsEvent

object CustomTipSaveSelected : AnalyticsEvent(
    name = "custom_tip_save_selected",
    screenName = "custom_tip",
)
