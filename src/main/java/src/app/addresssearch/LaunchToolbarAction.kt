/*
 * Each tap starts ToolbarActionJob on IO in viewModelScope and returns without waiting for it.
 */
package app.addresssearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchToolbarAction(
    private val viewModel: AddressViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ToolbarActionJob(viewModel).run()
        }
    }
}
