/*
 * Handles the two answers to the notification prompt. Each answer tracks its analytics event and
 * then runs the injected dismiss callback. The allow path also requests POST_NOTIFICATIONS and,
 * depending on the result, either calls the settings callback or the injected
 * NotificationPermissionRequest.
 */
package notificationpermission

import android.Manifest
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.permission.NotificationPermissionRequest
import app.permission.PermissionRequest
import app.permission.PermissionRequester
import permission.PermissionResult
import analytics.AnalyticsJourneyTracker
import analytics.DefaultAnalyticsJourneyTracker
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import app.bindings.DismissNotificationsPermissionPromptRef
import app.bindings.GoToNotificationSettingsRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ride.events.SearchDriverPushNotificationPermissionAllowSelectedEvent
import ride.events.SearchDriverPushNotificationPermissionLaterSelectedEvent

abstract class NotificationPermissionViewModel(
    application: Application,
    notificationPermissionRequest: NotificationPermissionRequest,
    protected val permissionRepository: PermissionRequester,
    tracker: DefaultAnalyticsJourneyTracker,
    onPromptShown: DismissNotificationsPermissionPromptRef,
    onPermissionGranted: GoToNotificationSettingsRef,
) : BaseViewModel(application) {

    val permissionRequest: PermissionRequest = notificationPermissionRequest

    val tracker: AnalyticsJourneyTracker = tracker

    /**
     * The Ref bindings are assigned to () -> Unit fields, so below they are invoked like plain
     * lambdas.
     */
    private val onPromptShown: () -> Unit = onPromptShown

    private val onPermissionGranted: () -> Unit = onPermissionGranted

    /**
     * Any dismissal routed through requestDismiss runs the same callback as the Later button.
     */
    final override fun requestDismiss() {
        onPromptShown()
    }

    fun onRequestPushPermissionPrompt() {
        trackAsync(tracker, SearchDriverPushNotificationPermissionAllowSelectedEvent)
        // Runs on the main dispatcher. onPromptShown fires before the permission request, so the
        // dismiss callback has already run when the result comes back.
        viewModelScope.launch(Dispatchers.Main) {
            onPromptShown()
            val permResult =
                permissionRepository.requestSinglePermission(Manifest.permission.POST_NOTIFICATIONS)
            // Example: a Denied result with shouldShowRationale true goes to onPermissionGranted,
            // which is bound to GoToNotificationSettingsRef. Denied with false, or any non-Denied
            // result, calls permissionRequest.request().
            if (permResult is PermissionResult.Denied && permResult.shouldShowRationale) {
                onPermissionGranted()
            } else {
                permissionRequest.request()
            }
        }
    }

    fun onDismissPushPermissionPrompt() {
        trackAsync(tracker, SearchDriverPushNotificationPermissionLaterSelectedEvent)
        requestDismiss()
    }
}
