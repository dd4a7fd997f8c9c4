/*
 * Reacts to each navigation change in the bottom sheet. It blocks the sheet unless the pickup
 * address fragment is showing and cancels the view model's running jobs. It updates the pickup
 * marker for whether the start destination was reached, posts the back chip state and launches the
 * destination-changed coroutine.
 */
package app.booking3

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.model.ChipModel
import app.model.DrawableResourceImageModel
import app.auth4.getAppString
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingNavDestinations
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import fi.taksitampere.mobile.R
import kotlinx.coroutines.launch

class NavigationDestinationListener(
    private val activity: BookingActivity,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // The sheet is blocked on every other fragment; a null current fragment also counts as not
        // a pickup address fragment.
        activity.bottomSheetBehaviour.blocked =
            activity.getCurrentBottomSheetFragment() !is PickupAddressFragment

        activity
            .viewModel
            .apply {
                val isRootDestination = controller.graph.startDestinationId == destination.id
                // The chip needs a fragment whose loading is cancelable and a destination outside
                // BookingNavDestinations; a null fragment makes this false.
                val isSmoothScrollNeeded =
                    activity.getCurrentBottomSheetFragment()?.isLoadingCancelable() == true
                        && destination.id !in BookingNavDestinations.destinations
                // Both jobs are cancelled before new work starts, but only activeJob is reset to
                // null.
                refreshJob?.cancel(null)
                activeJob?.cancel(null)
                activeJob = null
                updatePickupMarkerState(isRootDestination)
                // Back chip is only shown when the current bottom sheet allows it
                backChipState.postValue(
                    if (isSmoothScrollNeeded) {
                        ChipModel(
                            DrawableResourceImageModel(
                                getAppString(R.string.back_button_label_accessibility),
                                R.drawable.ic_arrow_left,
                            ),
                            onClick = onCancel,
                        )
                    } else {
                        null
                    }
                )
                viewModelScope.launch(
                    block = DestinationChangedCoroutine(viewModel = this),
                )
            }
    }
}
