/*
 * Fetches the passenger message from the analytics tracker, stores it as navigationTarget, and
 * posts it as a banner whose type mirrors the message type.
 */
package app.pickup

import app.model.BannerModel
import app.model.BannerType
import app.passenger.PassengerMessage
import app.passenger.PassengerMessageType
import message.MessageContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PickupViewModel.passengerMessageCoroutine() {
    navigationTarget = analyticsTracker.getPassengerMessage()
    // A null message still overwrites navigationTarget with null and returns without posting,
    // leaving the current banner untouched.
    val passengerMessage: PassengerMessage = navigationTarget ?: return
    val bannerType: BannerType = when (passengerMessage.type) {
        PassengerMessageType.INFO -> BannerType.PassengerMessageInfo
        PassengerMessageType.WARNING -> BannerType.PassengerMessageWarning
        PassengerMessageType.ERROR -> BannerType.PassengerMessageError
    }
    withContext(Dispatchers.Main) {
        bannerLiveData.postValue(BannerModel(MessageContent(title = passengerMessage.title, subtitle = passengerMessage.text), bannerType))
    }
}
