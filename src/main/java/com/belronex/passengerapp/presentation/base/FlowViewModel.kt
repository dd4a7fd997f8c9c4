package com.belronex.passengerapp.presentation.base

import android.app.Application
import app.booking.ContentAction
import usecase.FavouriteRepository

/**
 * A flow's view model: on its first load it reads the navigation params and starts the flow with
 * them through [startAction], a reference to the coordinator's suspending start function.
 */
abstract class FlowViewModel(
    application: Application,
    navigationParams: FavouriteRepository,
    startAction: Function2<*, *, *>?,
) : FlowActivityViewModel(
    application,
    navigationParams,
    @Suppress("UNCHECKED_CAST")
    (startAction as (suspend (ContentAction?) -> Unit)?)
) {
    fun refresh() = loadScreen()

    fun initialize() = loadScreen()
}
