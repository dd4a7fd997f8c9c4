/*
 * Hosts the card-details Compose screen in a fragment and ties the view model to the fragment
 * lifecycle. Fields are initialized once the view exists, onShown runs on every resume, and reset
 * runs before the fragment is destroyed. Back intercept is always on, and these overrides are
 * final, so subclasses cannot change this order.
 */
package app.carddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseFragment

abstract class BaseComposeFragment<V : CardDetailsViewModel>(viewModelClass: Class<V>) : BaseFragment<V>(viewModelClass) {

    final override fun isBackInterceptEnabled(): Boolean = true

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass result is discarded, and the ComposeView built here is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                CardDetailsScreen(viewModel = viewModel)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initializeFields()
    }

    final override fun onDestroy() {
        viewModel.reset()
        super.onDestroy()
    }
}
