/*
 * A base dialog fragment whose content is the Compose PaymentMethodsListScreen, bound to the
 * fragment's view model. Its lifecycle hooks are final and forward to the view model: resuming
 * calls onShown, and cancelling calls requestDismiss2 after the base handling. Subclasses can
 * change only the theme, through getThemeResId, since getTheme is final.
 */
package app.payment.methods2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseDialogFragment

abstract class PaymentMethodListFragment<T : PaymentMethodListViewModel>(
    viewModelClass: Class<T>,
) : BaseDialogFragment<T>(viewModelClass) {

    final override fun getTheme() = getThemeResId()

    /** The dialog's theme: the base's unless a list overrides it. */
    open fun getThemeResId(): Int = super.getTheme()

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss2()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view the base class returns is ignored, so the fragment's view is always the new
        // ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentMethodsListScreen(
                    paymentMethodListViewModel = viewModel
                )
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
        }
    }
}
