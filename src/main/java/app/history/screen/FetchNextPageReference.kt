/*
 * Starts loading the next history page on the view model's scope. It stores the launched job in
 * loadingJob and skips launching while that job is still active or when hasMorePages is false.
 */
package app.history.screen

import app.historylist.FetchHistorySuspend
import app.historylist.HistoryListPageViewModelBase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FetchNextPageReference(private val receiver: HistoryListPageViewModelBase) :
    (Boolean) -> Unit {
    override fun invoke(canLoad: Boolean) {
        // A false flag makes the call do nothing.
        if (canLoad) {
            val activeJob = receiver.loadingJob
            // Launches only when no job exists or h() is false for it, and hasMorePages is
            // true.
            if ((activeJob == null || !activeJob.isActive) && receiver.hasMorePages) {
                // The fetch runs on Dispatchers.IO, and keeping its job lets the next call see
                // that a load is still running.
                receiver.loadingJob =
                    receiver.viewModelScope.launch(
                        Dispatchers.IO,
                        block = FetchHistorySuspend(receiver)
                    )
            }
        }
    }
}
