/*
 * Starts an offer fetch for the delivery order and turns its outcome into either reloaded form
 * state or an error dialog event. The outer invoke sets visibility to 2, then launches the inner
 * step on the IO dispatcher in the view model's scope. The inner step calls analytics.fetch and
 * branches on the three FetchResult cases. The nested lambda classes are the callbacks handed to
 * the dialogs that those cases post.
 */
package app.delivery3

import androidx.lifecycle.viewModelScope
import app.core.OneShotEvent
import app.analytics.events.OfferFetchEvents
import app.dialogs.DeliveryUnavailableEvent
import app.dialogs.NoCoverageNativeError
import result2.FetchResult
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FetchOfferCoroutine(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) {
    suspend operator fun invoke(pickup: DomainAddress, destination: DomainAddress) {
        viewModel.updateVisibility(2)
        // The launch is not awaited, so invoke returns at once and the fetch keeps running after
        // it, tied only to the view model's scope.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            FetchOfferInnerCoroutine(viewModel).invoke()
        }
    }

    /**
     * Callback given to the no-coverage dialog; it reports OfferFetchEvents.event through
     * trackAsync with the view model's event sink.
     */
    class ErrorDialogLambda(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) : () -> Unit {
        override fun invoke() {
            trackAsync(viewModel, viewModel.eventSink, OfferFetchEvents.event)
        }
    }

    internal class FetchOfferInnerCoroutine(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) {
        suspend operator fun invoke() {
            when (val result = viewModel.analytics.fetch()) {
                is FetchResult.Success -> {
                    // On success the form reloads with true, and visibility returns to 0, the same
                    // value LoadCoroutine ends with.
                    viewModel.loadForm(true)
                    viewModel.updateVisibility(0)
                }
                is FetchResult.Empty -> {
                    // postValue is used rather than setValue because this code runs on the IO
                    // dispatcher, off the main thread.
                    viewModel.messageEvent.postValue(
                        OneShotEvent(
                            NoCoverageNativeError(
                                ErrorDialogLambda(
                                    viewModel
                                )
                            )
                        )
                    )
                }
                is FetchResult.Error -> {
                    // Both callbacks for this dialog end in requestDismiss2, so either choice has
                    // the same effect.
                    viewModel.messageEvent.postValue(
                        OneShotEvent(
                            DeliveryUnavailableEvent(
                                ErrorDismissedReference(viewModel),
                                ErrorDismissedAlternateReference(viewModel)
                            )
                        )
                    )
                }
            }
        }
        class ErrorDismissedReference(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) : () -> Unit {
            override fun invoke() {
                viewModel.requestDismiss2()
            }
        }

        class ErrorDismissedAlternateReference(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) : () -> Unit {
            override fun invoke() {
                viewModel.requestDismiss2()
            }
        }
    }
}
