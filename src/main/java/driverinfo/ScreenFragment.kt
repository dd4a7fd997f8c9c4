package driverinfo

import android.app.Activity
import android.content.Context
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import pendingride.ElnoViaHostModel

/**
 * The Hilt base of the driver-details screen: a [BaseFragment] injected from the fragment
 * component once, when first attached. [sharedViewModel] is the host booking screen's model, which
 * redraws the map (route, markers, the driver) for the booking in progress.
 */
abstract class ScreenFragment<T : BaseViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Must be injected before the view is created. */
    lateinit var sharedViewModel: DriverDetailsHostModel

    override fun onAttach(context: Context) {
        // Injected before BaseFragment's onAttach, so the view model factory is set before
        // anything can read the view model.
        if (!injected) {
            injected = true
            (generatedComponent() as DriverDetailsFragmentInjector)
                .injectDriverDetailsFragment(this as DriverDetailsFragment)
        }
        super.onAttach(context)
    }
}

/**
 * The booking screen's model as the driver-details screen uses it: [reset] stops the pickup from
 * following the device, [refresh] redraws the map for the booking in progress. On the booking
 * screen ([activity]) a refresh also starts the ride's journey sharing (the driver on the way,
 * shown through the Fleet Engine consumer SDK) until it has started; then refreshes only redraw.
 */
class DriverDetailsHostModel(private val host: ElnoViaHostModel, private val activity: Activity? = null) {
    fun reset() = host.onBookingStopped()

    fun refresh() {
        val bookingActivity = activity as? BookingActivity
        if (bookingActivity != null && !host.isJourneySharingStarted) {
            host.startJourneySharing(bookingActivity)
        } else {
            host.refresh()
        }
    }
}
