/*
 * Reacts to a date choice by clearing the selected fares, rebuilding fleet items, launching
 * OfferFetchDateCoroutine and then fleet jobs.
 */
package app.bindings

import app.offer.OfferViewModelImpl
import app.analytics.AnalyticsClientRegistry
import app.coroutine.CoroutineLauncher
import app.coroutine.DispatchersIO
import app.offer.OfferFetchDateCoroutine

// Bound reference to the offer view model's onDateSelected.
class OnDateSelectedRef(private val receiver: OfferViewModelImpl) : () -> Unit {
  override fun invoke() {
    // Every map value's fare is set to null before the rebuild.
    receiver.selectedFares.forEach { it.value.fare = null }
    receiver.buildFleetItems()
    // Runs in the view model's scope on the IO dispatcher.
    CoroutineLauncher.launch(scope = AnalyticsClientRegistry.viewModelScope(receiver), dispatcher = DispatchersIO.io, block = OfferFetchDateCoroutine(receiver))
    receiver.launchFleetJobs()
  }
}
