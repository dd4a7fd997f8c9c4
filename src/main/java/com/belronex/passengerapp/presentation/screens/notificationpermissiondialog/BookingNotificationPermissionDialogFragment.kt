/*
 * Ties the base notification permission dialog to NotificationPermissionViewModelDefault by
 * passing that class to the base constructor.
 */
package com.belronex.passengerapp.presentation.screens.notificationpermissiondialog

import notificationpermission.BaseNotificationPermissionDialogFragment
import notificationpermission.NotificationPermissionViewModelDefault

class BookingNotificationPermissionDialogFragment :
    BaseNotificationPermissionDialogFragment<NotificationPermissionViewModelDefault>(NotificationPermissionViewModelDefault::class.java)
