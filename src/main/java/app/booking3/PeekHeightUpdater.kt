/*
 * Sets the bottom sheet peek height from measured view heights, collapses the sheet, then tells
 * the view model it was resized. For the pickup address fragment the extra peek view's height is
 * added, so 300 + 80 gives 380 px. Because it reads measuredHeight, it must run after layout
 * measurement.
 */
package app.booking3

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

class PeekHeightUpdater(
    private val activity: BookingActivity,
    private val fragment: BaseFragment<*>,
    private val view: View
) : Runnable {

    override fun run() {
        activity.bottomSheetBehaviour.peekHeight =
            when (fragment) {
                is PickupAddressFragment -> {
                    view.measuredHeight + activity.binding.peekExtraView.measuredHeight
                }
                else -> {
                    view.measuredHeight
                }
            }
        activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        activity.bookingViewModel.onBottomSheetResized()
    }
}
