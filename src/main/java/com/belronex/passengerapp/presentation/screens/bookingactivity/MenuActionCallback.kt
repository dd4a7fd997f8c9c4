/*
 * Click handler that asks the activity's menu view model to open the menu.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import kotlin.jvm.internal.Lambda

class MenuActionCallback(private val activity: BookingActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.menuViewModel.openMenu()
    }
}
