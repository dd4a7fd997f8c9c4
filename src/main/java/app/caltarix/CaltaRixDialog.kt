/*
 * Hosts CaltaRixScreen in a ComposeView and forwards the dialog lifecycle to the view model.
 * Creating the view builds the input fields, each resume reports a show, and a cancel requests
 * dismissal. Every lifecycle override is final, so subclasses change only the view-model type and
 * the theme.
 */
package app.caltarix

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.compose.ui.platform.ComposeView

import com.belronex.passengerapp.presentation.base.BaseDialogFragment

public abstract class CaltaRixDialog<T>(viewModelClass: Class<T>) : BaseDialogFragment<T>(viewModelClass) where T : CaltaRixViewModel2 {

    /**
     * This method is final, so subclasses change the style by overriding getThemeResId.
     */
    public final override fun getTheme(): Int = getThemeResId()

    /** The dialog's style: the full-screen dialog style of [BaseDialogFragment] unless a subclass says otherwise. */
    protected open fun getThemeResId(): Int = super.getTheme()

    /**
     * Runs when the dialog is cancelled, as by back or an outside tap, and after the base handling
     * it tells the view model through requestDismiss2.
     */
    public final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss2()
    }

    public final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base call's returned view is discarded, and the ComposeView below takes its place.
        super.onCreateView(inflater, container, savedInstanceState)
        // With ADJUST_RESIZE the window shrinks for the keyboard, so the bottom-pinned save button
        // stays above it; nothing is set when there is no dialog or window.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            CaltaRixScreen(viewModel)
        }
        return composeView
    }

    /**
     * onResume runs again on every return to the foreground, so onShown can fire more than once
     * per dialog.
     */
    public final override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    public final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel
        // Builds the input field models and starts loading the form data.
        viewModel.setupInputFields()
    }
}
