package app.tracking

import analytics.AnalyticsEvent

/** The screen-view events of the booking flow's dialogs, one per screen. */
object AnalyticsScreen {
    /** The business account's custom fields dialog was shown. */
    object CUSTOM_FIELDS : AnalyticsEvent(name = "custom_fields_viewed", screenName = "custom_fields")
}
