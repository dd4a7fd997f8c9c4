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
 * The same, called with the view model as its first argument.
 */
@JvmName("trackAsyncOf")
fun trackAsync(
    viewModel: ViewModel,
    trackAnalyticsEventUseCase: CancellationFlow,
    event: AnalyticsEvent
) = viewModel.trackAsync(trackAnalyticsEventUseCase, event)

/**
 * For callers already in a coroutine; suspends until tracking completes.
 */
suspend fun trackEventSuspend(
    trackAnalyticsEventUseCase: CancellationFlow,
    event: AnalyticsEvent
) {
    trackAnalyticsEventUseCase.track(event)
}

/**
 * Tracks [event] in the background of the view model's scope, like [trackAsync].
 */
@JvmName("trackEventAsync")
fun ViewModel.trackEvent(
    trackAnalyticsEventUseCase: CancellationFlow,
    event: AnalyticsEvent
) = trackAsync(trackAnalyticsEventUseCase, event)

/**
 * Tracks [event] from a coroutine, like [trackEventSuspend].
 */
suspend fun trackEvent(
    trackAnalyticsEventUseCase: CancellationFlow,
    event: AnalyticsEvent
) = trackAnalyticsEventUseCase.track(event)
