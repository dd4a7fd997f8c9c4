/*
 * Pairs a history page view model with its tab title; being covariant in T, it fits where a
 * base-typed tab is expected.
 */
package history

import app.historylist.HistoryListPageViewModelBase

data class HistoryTabModel<out T : HistoryListPageViewModelBase>(
    val viewModel: T,
    val title: String
)
