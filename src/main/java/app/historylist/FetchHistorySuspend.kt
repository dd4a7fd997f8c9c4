package app.historylist

import kotlinx.coroutines.CoroutineScope

/** A page's load as a coroutine body (launched by the list when a tab is preloaded): reads the page's next page. */
class FetchHistorySuspend(private val viewModel: HistoryListPageViewModelBase) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchHistorySuspend()
    }
}
