package messaging

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import message.SharedMessage

/**
 * The messages the screens of the booking flow share (a refresh request, an error that ended the
 * flow), so a screen underneath (the offer screen) can react to one on top (payment authorization).
 * Messages sent while nobody listens are dropped.
 */
class CancellationSharedMessageProvider {

    private val flow = MutableSharedFlow<SharedMessage>(extraBufferCapacity = 8)

    /** The messages as they are sent. */
    val messages: SharedFlow<SharedMessage> = flow.asSharedFlow()

    suspend fun emit(message: SharedMessage) {
        flow.emit(message)
    }
}
