package payload

import app.notification.NotificationPayload

/**
 * A notification payload from a push message's fields: the collapse key becomes the tag that makes
 * a later message replace it, the message its body, the accent colour its colour, the expiration
 * how long it stays, and the link channel the URL it opens. The small icon stays the app's own.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NotificationPayload(
    id: String?,
    smallIcon: Int?,
    message: String?,
    data: Map<String, String>?,
    accentColor: String?,
    expiration: Long?,
    channelId: String?,
): NotificationPayload = NotificationPayload(
    body = message,
    url = channelId,
    color = accentColor,
    timeoutMillis = expiration,
    tag = id,
    data = data,
)
