package history

import app.historylist.HistoryListPageViewModelBase

/**
 * Pairs a tab title with the list page view model it shows.
 */
data class HistoryTabModel<T : HistoryListPageViewModelBase>(
    val title: String,
    val viewModel: T
)
