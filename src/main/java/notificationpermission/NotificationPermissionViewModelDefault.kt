/*
 * Supplies a concrete notification-permission view model that adds no behaviour and only forwards
 * its constructor arguments to the abstract base.
 */
package notificationpermission

import android.app.Application
import app.bindings.DismissNotificationsPermissionPromptRef
import app.bindings.GoToNotificationSettingsRef
import app.permission.NotificationPermissionRequest
import app.permission.PermissionRequester
import analytics.DefaultAnalyticsJourneyTracker

/**
 * Two parameters are renamed on the way up. permissionRequest becomes
 * notificationPermissionRequest, and onGoToNotificationSettings becomes onPermissionGranted, which
 * the base calls only for a denial that still allows a rationale.
 */
class NotificationPermissionViewModelDefault(
    application: Application,
    permissionRequest: NotificationPermissionRequest,
    permissionRepository: PermissionRequester,
    tracker: DefaultAnalyticsJourneyTracker,
    onPromptShown: DismissNotificationsPermissionPromptRef,
    onGoToNotificationSettings: GoToNotificationSettingsRef,
) : NotificationPermissionViewModel(
    application = application,
    notificationPermissionRequest = permissionRequest,
    permissionRepository = permissionRepository,
    tracker = tracker,
    onPromptShown = onPromptShown,
    onPermissionGranted = onGoToNotificationSettings,
)
