/*
 * Hosts a tooltip in a bottom sheet whose whole view is a Compose tree drawing TooltipScreen from
 * the fragment's view model. Once the view exists it asks the view model to fill its LiveData, and
 * cancelling the sheet goes to the view model's dismiss callback.
 */
package app.passenger.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment

abstract class ComposeDialogFragment<T: TooltipViewModel>(
    viewModelClass: Class<T>
) : BaseBottomSheetFragment<T>(viewModelClass) {

    /**
     * Final, so no subclass can stop a cancel from reaching requestDismiss, which runs onFinished.
     */
    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The base class's returned view is discarded, so this ComposeView is the sheet's only
        // content.
        return ComposeView(requireContext()).apply {
            setContent {
                TooltipScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the ComposeView exists, so the first frame shows the observeAsState
        // defaults until the posted values arrive.
        viewModel.populateState()
    }

    final override fun onResume() {
        super.onResume()
        viewModel.javaClass
    }

}
