/*
 * Returns whatever UI state the source holds, null included, with no caching.
 */
package app.result2

import app.result.UiState
import app.state.UiStateSource

class ResultProviderImpl(private val source: UiStateSource) : ResultProvider {
    override fun getResult(): UiState? {
        return source.getUiState()
    }
}
