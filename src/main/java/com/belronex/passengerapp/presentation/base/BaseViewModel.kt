package com.belronex.passengerapp.presentation.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dialogs.DialogActionsBase
import app.dialogs.DialogEventBase
import app.dialogs.ErrorDialogEvent
import app.core.OneShotEvent

@Suppress("PropertyName")
open class BaseViewModel(
    application: Application
) : AndroidViewModel(application), LoadingStateProvider {

    override val idleState = MutableLiveData<Boolean>()
    final override val errorState = MutableLiveData<Boolean>()
    final override val loadingState = MutableLiveData<Boolean>()
    final override val emptyState = MutableLiveData<Boolean>()
    val messageEvent = MutableLiveData<OneShotEvent<ErrorDialogEvent>>()
    val dialogEvent = MutableLiveData<OneShotEvent<ErrorDialogEvent>>()
    val navigationEvent = MutableLiveData<OneShotEvent<DialogActionsBase>>()
    val loaderInputEvent = MutableLiveData<OneShotEvent<FeedbackMessage>>()
    val loaderEvent = MutableLiveData<OneShotEvent<LoaderInput>>()
    val trackingEvent = MutableLiveData<OneShotEvent<DialogEventBase>>()

    /**
     * Hook for subclasses when the screen appears; does nothing by default.
     */
    open fun onShown() = Unit

    /**
     * Hook for subclasses when the screen's view has been created; does nothing by default.
     */
    open fun onViewCreated() = Unit

    /**
     * Hook for a view model shared by a flow's screens when one of them opens; does nothing by
     * default.
     */
    open fun onScreenOpened() = Unit

    /**
     * Also wired as the loading dialog's cancel action in bottom sheets.
     */
    open fun requestDismiss() = Unit

    /**
     * Dismissal asked for by the screen's own close controls; by default the same as
     * [requestDismiss].
     */
    open fun requestDismiss2() = requestDismiss()

    // 0: idle, 1: error, 2: loading, 3: empty
    fun updateVisibility(visibility: Int) {
        // postValue lets any thread call this; any value outside 0 to 3 sets all four flags false.
        idleState.postValue(visibility == 0)
        loadingState.postValue(visibility == 2)
        errorState.postValue(visibility == 1)
        emptyState.postValue(visibility == 3)
    }
}
