package com.belronex.passengerapp.presentation.base

import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import usecases.CancellationFlow

/**
 * Tracks [event] through [tracker] in [viewModel]'s scope, without waiting for it.
 */
fun trackEventAsync(viewModel: ViewModel, tracker: CancellationFlow, event: AnalyticsEvent) {
    viewModel.trackAsync(tracker, event)
}
