/*
 * Hosts the permission prompt in a dialog fragment whose view is a ComposeView rendering
 * NotificationPermissionScreen with the fragment's view model. A viewed event is tracked once that
 * view exists. Subclasses choose the view model type, but each lifecycle method here is final.
 */
package notificationpermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseDialogFragment
import com.belronex.passengerapp.presentation.base.trackAsync
import ride.events.SearchDriverPushNotificationPermissionViewedEvent

abstract class NotificationPermissionFragment<T : NotificationPermissionViewModel>(
    viewModelClass: Class<T>,
) : BaseDialogFragment<T>(viewModelClass) {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            NotificationPermissionScreen(getViewModel())
        }
    }

    final override fun onResume() {
        super.onResume()
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // trackAsync runs with the view model as its receiver. The event is sent every time a view
        // is created, so a recreated view logs it again.
        with(getViewModel()) {
            trackAsync(tracker, SearchDriverPushNotificationPermissionViewedEvent)
        }
    }
}
