/*
 * Base bottom sheet for picking a prebook date and time. Every lifecycle override is final, so
 * subclasses only choose the view model type.
 */
package prebook

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

abstract class PrebookDateTimeFragment<T : DateViewModel>(viewModelClass: Class<T>) : BaseBottomSheetFragment<T>(viewModelClass) {

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling the sheet asks the view model to dismiss after the base handling has run.
        viewModel.requestDismiss2()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Starts a date fetch on each view creation. The completion handler posts the date and
        // time text whether the fetch succeeds or fails.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = FetchDateCoroutine(viewModel))
            .invokeOnCompletion(FetchDateErrorHandler(viewModel))

        // The screen is a ComposeView bound to the same view model.
        return ComposeView(requireContext()).apply {
            setContent {
                PrebookDateTimeScreen(viewModel)
            }
        }
    }

    final override fun onResume() {
        super.onResume()

        // Notifies the view model on every resume, not only the first.
        viewModel.onShown()
    }
}
