package app.notification

/**
 * A notification to show: its text, the link it opens, its accent colour (as #RRGGBB), how long
 * it stays, the tag that makes a later one with the same tag replace it, and the message's data
 * entries.
 */
data class NotificationPayload(
    val title: String? = null,
    val body: String? = null,
    val url: String? = null,
    val color: String? = null,
    val timeoutMillis: Long? = null,
    val tag: String? = null,
    val data: Map<String, String>? = null,
)
