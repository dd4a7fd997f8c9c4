package com.belronex.passengerapp.presentation.base

import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import usecases.CancellationFlow

fun ViewModel.trackAsync(
    trackAnalyticsEventUseCase: CancellationFlow,
    event: AnalyticsEvent
) {
    // Runs on the IO dispatcher and is cancelled when viewModelScope is cleared.
    viewModelScope.launch(Dispatchers.IO) {
        trackAnalyticsEventUseCase.track(event)
    }
}

/**
 * For callers already in a coroutine; suspends until tracking completes.
 */
suspend fun trackEventSuspend(
    trackAnalyticsEventUseCase: CancellationFlow,
    event: AnalyticsEvent
) {
    trackAnalyticsEventUseCase.track(event)
}
