package com.belronex.passengerapp.presentation.base

import analytics.AnalyticsEvent
import usecases.CancellationFlow

/**
 * Reports [event] (a screen or state shown) through [tracker], from a coroutine.
 */
suspend fun emitEvent(tracker: CancellationFlow, event: AnalyticsEvent) = tracker.emit(event)
