package tracking

import analytics.AnalyticsEvent

/** Sent when the vehicle list has shown its offers. */
object OffersLoaded : AnalyticsEvent(name = "offer_list_loaded", screenName = "offer_list")

/** Sent when another offer than the chosen one is tapped in the vehicle list. */
object OfferDeselected : AnalyticsEvent(name = "offer_list_offer_changed", screenName = "offer_list")

/** Sent when the vehicle list shows (and again each time it resumes). */
object OfferConfirmStarted : AnalyticsEvent(name = "offer_list_confirm_started", screenName = "offer_list")
