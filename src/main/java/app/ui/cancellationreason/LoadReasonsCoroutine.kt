/*
 * Coroutine body that ignores its scope and suspends on the list view model's fetchItems.
 */
package app.ui.cancellationreason

import kotlinx.coroutines.CoroutineScope

internal class LoadReasonsCoroutine(private val viewModel: CancellationReasonListViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchItems()
    }
}
