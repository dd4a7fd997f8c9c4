package analytics

/**
 * Event name and screen are fixed at construction, while params can be replaced later.
 */
abstract class AnalyticsEvent(
    val name: String,
    val screenName: String? = null,
    params: CancellationParams? = null
) {
    val errorCode: String? = null
    var params: AnalyticsParams? = params

    /** Events named from the base, as some callers send them. */
    companion object {
        val ABOUT_VIEWED: AnalyticsEvent get() = app.analytics.AboutViewedEvent
    }
}
