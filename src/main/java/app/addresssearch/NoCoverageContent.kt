/*
 * Composes the fragment view model's suggestionItems LiveData as a list through renderLiveList.
 */
package app.addresssearch

import androidx.compose.runtime.Composable
import app.addresses.renderLiveList

internal class NoCoverageContent(private val fragment: BaseAddressFragment<*>) {
    @Composable
    fun invoke() {
        renderLiveList(fragment.viewModel.suggestionItems)
    }
}
