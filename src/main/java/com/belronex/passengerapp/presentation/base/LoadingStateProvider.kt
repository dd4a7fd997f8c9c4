/*
 * Four boolean LiveData flags for a screen's idle, loading, error and empty states.
 */
package com.belronex.passengerapp.presentation.base

import androidx.lifecycle.MutableLiveData

interface LoadingStateProvider {
    val errorState: MutableLiveData<Boolean>
    val loadingState: MutableLiveData<Boolean>
    val emptyState: MutableLiveData<Boolean>
    val idleState: MutableLiveData<Boolean>
}
