package app.passenger

import app.nordalia.DomainPassengerMessage
import app.nordalia.DomainPassengerMessageType
import app.result.Result
import nordalia.PassengerNetworkMessagesDataSource
import java.util.Locale

/**
 * The passenger's messages from the backend, in the device's language: the pickup sheet shows the
 * first one with a title or text in its banner. A failed request reads as no message.
 */
class PassengerMessageRepository(
    private val dataSource: PassengerNetworkMessagesDataSource,
) {
    suspend fun getPassengerMessage(): PassengerMessage? =
        when (val result = dataSource.fetchMessages(Locale.getDefault().language)) {
            is Result.Success -> result.data.firstNotNullOfOrNull { it.toDomain() }
            is Result.Error -> null
        }

    /** An unknown or missing type is shown as information; a message with neither text is dropped. */
    private fun com.belronex.core.data.model.nordalia.PassengerMessage.toDomain(): DomainPassengerMessage? {
        if (title.isNullOrBlank() && text.isNullOrBlank()) return null
        val messageType = DomainPassengerMessageType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
            ?: DomainPassengerMessageType.INFO
        return DomainPassengerMessage(messageType, title.orEmpty(), text.orEmpty())
    }
}
