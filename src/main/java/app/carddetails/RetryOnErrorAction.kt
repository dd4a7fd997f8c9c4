package app.carddetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Relaunches the postal code setup for the initial country locale. */
class RetryOnErrorAction(private val viewModel: CardDetailsViewModel) : (Throwable) -> Unit {
    /**
     * The thrown error is ignored; any failure simply triggers another postal code setup attempt
     * on the IO dispatcher.
     */
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.setupPostalCodeForInitialLocale() }
    }
}
