package analytics

/** Screen-view events of screens tracked when they open. */
object TrackedScreen {
    /** The prebooking's payment authorization screen was shown. */
    val PREBOOKING_PAYMENT_AUTHORIZATION: AnalyticsEvent = object : AnalyticsEvent(
        name = "screen_viewed",
        screenName = "prebooking_payment_authorization",
    ) {}
}
