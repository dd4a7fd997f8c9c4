/*
 * Scrolls the fragment's content back to its top-left corner when true arrives; false does
 * nothing.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

class ScrollToTopObserver(private val fragment: PickupAddressFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) fragment.binding.contentScroll.scrollTo(0, 0)
    }
}
