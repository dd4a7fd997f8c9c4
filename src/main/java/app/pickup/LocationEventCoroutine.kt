/*
 * Turns a location event into a warning banner and posts it to the pickup view model's banner live
 * data. Coverage, disabled location, approximate location, missing permission and GPS error events
 * each get a fixed title and subtitle from string resources, and three of them add a chevron
 * action button. Any other event falls back to resolveOtherBanners, computed on the IO dispatcher.
 */
package app.pickup

import app.dialogs.LocationEvent
import app.events.ScreenEvent
import app.model.BannerModel
import app.model.BannerType
import app.ui2.getAppString
import app.ui.components.ActionButton
import message.MessageContent
import com.belronex.passengerapp.presentation.base.emitEvent
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PickupViewModel.locationEventCoroutine(event: LocationEvent) {
    // The banner is nullable for the fallback branch; disabled location's chevron calls
    // onLocationDisabledAction, while approximate location and missing permission both use
    // onSearchCleared.
    val banner: BannerModel? =
            when (event) {
                is LocationEvent.LocationCoverageMissingEvent -> {
                    // Only the missing-coverage case also emits a screen event through the message
                    // handler, before the banner is built.
                    emitEvent(messageHandler, ScreenEvent.BOOKING_AREA_NOT_COVERED)
                    BannerModel(MessageContent(title = getAppString(R.string.coverage_pickup_message_title), subtitle = getAppString(R.string.coverage_pickup_message_description)), BannerType.Warning)
                }
                is LocationEvent.LocationDisabledEvent ->
                    BannerModel(
                            MessageContent(title = getAppString(R.string.pickup_screen_locationError_title),
                                    subtitle = getAppString(R.string.pickup_screen_locationError_description),
                                    endIcon = ActionButton(icon = R.drawable.ic_chevron_right,
                                    onClick = ::onLocationDisabledAction)), BannerType.Warning)
                is LocationEvent.ApproximateLocationEvent ->
                    BannerModel(
                            MessageContent(title = getAppString(R.string.pickup_screen_preciselocationError_title),
                                    subtitle = getAppString(R.string.pickup_screen_preciselocationError_description),
                                    endIcon = ActionButton(icon = R.drawable.ic_chevron_right,
                                    onClick = onSearchCleared)), BannerType.Warning)
                is LocationEvent.LocationPermissionMissingEvent ->
                    BannerModel(
                            MessageContent(title = getAppString(R.string.pickup_screen_locationError_title),
                                    subtitle = getAppString(R.string.pickup_screen_locationError_description),
                                    endIcon = ActionButton(icon = R.drawable.ic_chevron_right,
                                    onClick = onSearchCleared)), BannerType.Warning)
                is LocationEvent.LocationGpsErrorEvent ->
                    BannerModel(
                            MessageContent(title = getAppString(R.string.generic_gpsError_title),
                                    subtitle = getAppString(R.string.generic_gpsError_description)), BannerType.Warning)
                else -> withContext(Dispatchers.IO) { resolveOtherBanners() }
            }

    // postValue may be called from any thread, so it works after either the fixed branches or the
    // IO fallback; observers get the value on the main thread.
    bannerLiveData.postValue(banner)
}
