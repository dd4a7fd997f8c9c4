package com.belronex.passengerapp.presentation.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.ContentAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.Result
import usecase.FavouriteRepository

/**
 * On the first [loadScreen] call, reads the navigation params from [getNavigationParamsUseCase]
 * and passes them to [loadAction] on the IO dispatcher, or null if they could not be read.
 * */
abstract class FlowActivityViewModel(
    application: Application,
    private val getNavigationParamsUseCase: FavouriteRepository,
    private val loadAction: (suspend (ContentAction?) -> Unit)?
) : BaseViewModel(application) {

    /**
     * Cleared after the first loadScreen call, so later calls never reread the params or rerun
     * loadAction.
     */
    private var loadPending: Boolean = true

    open fun onDataLoaded() {}

    fun loadScreen() {
        // Both the success and the failure branch clear the flag, so a failed read is not retried.
        if (loadPending) {
            val result = getNavigationParamsUseCase.execute()
            if (result is Result.ResultSuccess) {
                // Runs synchronously before loadAction is launched, and only when the params were
                // read.
                onDataLoaded()

                result.data.let {
                    if (loadAction != null) {
                        // loadAction runs on the IO dispatcher in viewModelScope, so it is
                        // cancelled when the view model is cleared.
                        viewModelScope.launch(Dispatchers.IO) {
                            loadAction.invoke(it)
                        }
                    }
                }
            } else {
                if (loadAction != null) {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadAction.invoke(null)
                    }
                }
            }
            // Set synchronously after the launch call, not when loadAction completes.
            loadPending = false
        }
    }
}
