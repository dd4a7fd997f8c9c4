package pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

/**
 * Follows the status of the current booking: when it changes (a ride ended, a booking was
 * dropped), the pickup sheet resolves its banners again.
 */
class BookingStatusObserver(private val fragment: PickupAddressFragment) : (Any?) -> Unit {
    override fun invoke(status: Any?) {
        fragment.viewModel.pickupViewModel.refreshBanners()
    }
}
