package com.belronex.passengerapp.presentation.base

import androidx.lifecycle.Observer

/**
 * Observers shared by the screens.
 */
object ObserverSupport {

    /**
     * Ignores every value. Observing with it keeps a LiveData active, so a source that only
     * works while observed (a mediator or a liveData builder) runs for the observer's lifetime.
     */
    class DefaultObserver<T> : Observer<T> {
        override fun onChanged(value: T) = Unit
    }
}
