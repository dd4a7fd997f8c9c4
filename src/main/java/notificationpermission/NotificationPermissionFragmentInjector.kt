package notificationpermission

import com.belronex.passengerapp.presentation.screens.notificationpermissiondialog.BookingNotificationPermissionDialogFragment

/** The fragment component's injector of the notification permission prompt (FragmentCImpl implements it). */
interface NotificationPermissionFragmentInjector {
    fun injectBookingNotificationPermissionDialogFragment(fragment: BookingNotificationPermissionDialogFragment)
}
