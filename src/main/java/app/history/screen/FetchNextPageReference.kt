package app.history.screen

import app.historylist.FetchHistorySuspend
import app.historylist.HistoryListPageViewModelBase
import coroutines.CoroutineLauncher

/**
 * Starts a history fetch on the view model's scope when the caller reports it can load.
 */
class FetchNextPageReference(private val receiver: HistoryListPageViewModelBase) :
    (Boolean) -> Unit {
    override fun invoke(canLoad: Boolean) {
        if (canLoad) {
            val activeJob = receiver.loadingJob
            // Launches only when a job already exists, h() is false for it, and hasMorePages is
            // false; with a null loadingJob nothing starts.
            if (activeJob != null && !activeJob.h() && !receiver.hasMorePages) {
                receiver.loadingJob =
                    CoroutineLauncher.K0(
                        ga.AnalyticsClientRegistry.r0(receiver),
                        lx.n0_2.b,
                        null,
                        FetchHistorySuspend(receiver),
                        2
                    )
            }
        }
    }
}
