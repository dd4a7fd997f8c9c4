/*
 * Runs saveClicked in a coroutine on the IO dispatcher within viewModelScope, so the save is
 * cancelled once the view model is cleared.
 */
package app.carddetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelLaunchLambda(private val viewModel: CardDetailsViewModel) : () -> Unit {

    override fun invoke() {
        with(viewModel) {
            viewModelScope.launch(Dispatchers.IO) {
                saveClicked()
            }
        }
    }
}
