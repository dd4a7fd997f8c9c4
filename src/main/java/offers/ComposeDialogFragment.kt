/*
 * Base dialog fragment that draws the offer vehicle list screen inside a ComposeView bound to its
 * view model. The lifecycle hooks are final. Cancelling asks the view model to dismiss, each
 * resume reports that confirmation has started, and view creation ends by calling the subclass's
 * initViews. Subclasses can only choose a theme and implement initViews.
 */
package offers

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseDialogFragment

abstract class ComposeDialogFragment<T : VehicleListViewModel>(viewModelClass:Class<T>):
    BaseDialogFragment<T>(viewModelClass) {

    final override fun getTheme(): Int {
        return getThemeResId()
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }
    final override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first one, so returning to the dialog reports
        // again.
        viewModel.onConfirmStarted()
    }
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    abstract fun initViews()

    /** The dialog's style: the base's full-screen light or dark style unless a subclass picks another. */
    open fun getThemeResId(): Int = super.getTheme()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OfferVehicleListScreen(viewModel)
            }
        }
    }

}
