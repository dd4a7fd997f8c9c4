/*
 * Hilt's fragment component manager is wired into the notification permission prompt's base
 * fragment. The manager is built lazily, hands out the generated component, and on first attach
 * that component is cast to the prompt's injector, which injects this instance before the
 * superclass's onAttach runs.
 */
package notificationpermission

import android.content.Context
import com.belronex.passengerapp.presentation.screens.notificationpermissiondialog.BookingNotificationPermissionDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The Hilt base of the notification permission prompt: a [NotificationPermissionFragment] whose view model factory
 * is injected from the fragment component once, when first attached
 * ([NotificationPermissionFragmentInjector.injectBookingNotificationPermissionDialogFragment]).
 */
abstract class BaseNotificationPermissionDialogFragment<T : NotificationPermissionViewModel>(viewModelClass: Class<T>) :
    NotificationPermissionFragment<T>(viewModelClass), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Set before the inject call, so any later onAttach of the same instance skips injection.
     */
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // The cast below needs this instance to be a BookingNotificationPermissionDialogFragment.
        if (!injected) {
            injected = true
            (generatedComponent() as NotificationPermissionFragmentInjector)
                .injectBookingNotificationPermissionDialogFragment(this as BookingNotificationPermissionDialogFragment)
        }
        // Runs only after injection, so whatever the superclass does on attach already has the
        // injected view model factory.
        super.onAttach(context)
    }
}
