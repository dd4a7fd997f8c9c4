/*
 * Adapts one injected provider into a ViewModel factory that ignores the requested class and casts
 * whatever the provider returns.
 */
package app.di4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory<T : ViewModel>(private val viewModel: Provider<T>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModel.get() as T
    }
}
