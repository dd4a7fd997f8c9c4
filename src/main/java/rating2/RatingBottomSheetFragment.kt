/*
 * Hosts the rating screen in a Compose-drawn bottom sheet. onCreateView supplies the view, and
 * onViewCreated starts loading and forces the sheet fully expanded. Each resume calls
 * onLoadFailed, which the shown view models use to send the rating viewed event. Cancelling the
 * sheet calls requestDismiss2 on the view model.
 */
package rating2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

abstract class RatingBottomSheetFragment<T : RatingViewModel>(viewModelClass: Class<T>) : BaseBottomSheetFragment<T>(viewModelClass) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = viewModel
        // Loading runs on IO and is not awaited, so the sheet appears before load finishes.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.load() }

        // Opens the sheet fully expanded.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bs = bottomSheetDialog.behavior
        bs.state = BottomSheetBehavior.STATE_EXPANDED
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onLoadFailed()
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val viewModel = viewModel
        viewModel.requestDismiss2()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // RatingScreen receives the whole view model and draws from its state.
            RatingScreen(viewModel)
        }
        return view
    }
}
