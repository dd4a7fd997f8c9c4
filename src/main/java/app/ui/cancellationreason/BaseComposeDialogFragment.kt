/*
 * Hosts the custom-reason Compose screen in a bottom sheet. onCreateView sets the sheet's window
 * to resize for the soft keyboard and returns a ComposeView that renders CancellationReasonScreen
 * with the fragment's view model. onResume then calls onShown on the view model each time the
 * sheet comes back to the foreground.
 */
package app.ui.cancellationreason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment

abstract class BaseComposeDialogFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass) {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window = dialog
        if (window != null) {
            val it: Window? = window.getWindow()
            if (it != null) {
                // With resize mode the content shrinks above the keyboard, so the text field and
                // button stay visible.
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        val context = requireContext()
        val composeView: ComposeView = ComposeView(context)
        composeView.setContent {
            CancellationReasonScreen(viewModel)
        }
        val view = composeView
        return view
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }
}
