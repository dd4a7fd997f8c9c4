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
}
