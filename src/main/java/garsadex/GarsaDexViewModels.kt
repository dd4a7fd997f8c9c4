package garsadex

import app.bindings.GoToGarsaDexCustomCancellationReasonRef
import app.bindings.OnBackFromCancellationReasonsRef
import app.bindings.OnBackFromCancellationReasonsRef2
import app.delivery2.DeliveryNoteSubmitterImpl
import app.di4.SingletonComponent
import app.di4.ViewModelFactory
import app.history.HistoryCoordinatorImpl
import app.result.Result
import cancellation.CancelReasonsSourceImpl
import resources.ResourceProvider

/**
 * Builds the history's cancellation reason view models (after a prebooking is cancelled from its
 * edit screen): both are given the cancelled prebooking's id, the list from the session (the
 * prebooking the history opened), the custom reason from its "bookingId" argument; both close
 * through the history coordinator.
 */
object GarsaDexViewModels {

    @JvmStatic
    fun listFactory(
        s: SingletonComponent,
        coordinator: HistoryCoordinatorImpl,
        submitter: DeliveryNoteSubmitterImpl,
    ): ViewModelFactory<GarsaDexCancellationReasonListViewModel> = ViewModelFactory {
        GarsaDexCancellationReasonListViewModel(
            s.application,
            OnBackFromCancellationReasonsRef(coordinator),
            GoToGarsaDexCustomCancellationReasonRef(coordinator),
            CancelReasonsSourceImpl(),
            s.flowAnalyticsTrackerProvider.get(),
            submitter,
        ).also { vm ->
            vm.bookingId = (s.bookingRepositoryProvider.get().getSessionState() as? Result.ResultSuccess)?.data?.bookingId
        }
    }

    @JvmStatic
    fun customFactory(
        s: SingletonComponent,
        coordinator: HistoryCoordinatorImpl,
        submitter: DeliveryNoteSubmitterImpl,
        bookingId: String?,
    ): ViewModelFactory<GarsaDexCustomCancellationReasonViewModel> = ViewModelFactory {
        GarsaDexCustomCancellationReasonViewModel(
            s.application,
            OnBackFromCancellationReasonsRef2(coordinator),
            ResourceProvider(s.application),
            s.flowAnalyticsTrackerProvider.get(),
            submitter,
        ).also { vm -> vm.bookingId = bookingId }
    }
}
