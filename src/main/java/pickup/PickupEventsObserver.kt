package pickup

import app.core.OneShotEvent
import app.model.BannerModel
import app.model.BannerType
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import fi.taksitampere.mobile.R
import message.MessageContent

/**
 * Follows the booking screen's attempts to read the device's location for the pickup: a problem
 * (approximate fix, no permission, location off, no fix) is shown as a warning banner on the
 * sheet, and any other outcome clears it. The route fields are rebuilt from the saved booking
 * either way.
 */
class PickupEventsObserver(private val fragment: PickupAddressFragment) : (OneShotEvent<*>) -> Unit {
    override fun invoke(event: OneShotEvent<*>) {
        val content = event.getContentIfNotHandled() ?: return
        val viewModel = fragment.viewModel
        val banner = when (content) {
            PickupLocationEvent.LowAccuracy -> warning(
                R.string.pickup_screen_preciselocationError_title,
                R.string.pickup_screen_preciselocationError_description
            )
            PickupLocationEvent.PermissionDenied, PickupLocationEvent.LocationDisabled -> warning(
                R.string.pickup_screen_locationError_title,
                R.string.pickup_screen_locationError_description
            )
            PickupLocationEvent.Unavailable -> warning(
                R.string.generic_gpsError_title,
                R.string.generic_gpsError_description
            )
            else -> null
        }
        viewModel.pickupViewModel.bannerLiveData.postValue(banner)
        viewModel.updateFieldItems()
    }

    private fun warning(titleRes: Int, descriptionRes: Int) = BannerModel(
        MessageContent(
            title = fragment.getString(titleRes),
            subtitle = fragment.getString(descriptionRes)
        ),
        BannerType.Warning
    )
}
