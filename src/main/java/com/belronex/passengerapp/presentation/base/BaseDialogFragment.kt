/*
 * Base for full-screen dialog fragments bound to a view model of type T that an injected factory
 * creates. onCreateView builds the loading dialog. onViewCreated then wires loader events to it
 * and hands the view model to the shared dialog and message observers. It also tints the
 * background in dark mode and installs the status bar insets listener. getTheme picks the light or
 * dark full-screen style. The factory must be injected before viewModel is first read, and
 * onCreateView must run before loader events arrive, because both fields are lateinit.
 */
package com.belronex.passengerapp.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di4.ViewModelFactory
import ui.feedback.LoadingDialog
import fi.taksitampere.mobile.R
import com.google.android.material.elevation.ElevationOverlayProvider
import app.ui2.StatusBarOffsetListener
import app.ui2.isDarkModeEnabled
import app.ui2.resolveThemeAttr
import javax.inject.Inject

abstract class BaseDialogFragment<T : BaseViewModel>(
    private val viewModelClass: Class<T>,
) : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<T>

    val viewModel: T by lazy {
        // The lookup is lazy and happens on first access. The provider keys by class within this
        // fragment's own store, so later reads and a recreated view get the same instance while
        // the fragment lives.
        ViewModelProvider(obtainViewModelStore(), viewModelFactory)[viewModelClass]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loaderEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Unlike BaseFragment, this class makes no cancel check: cancelling the loader
                // always requests dismissal from the view model.
                loadingDialog.onCancel = viewModel::requestDismiss

                loadingDialog.setMessage(it.message, it.messageResId)

                // A PaymentMethodSelectAction hides the loader instead of showing it.
                if (it is PaymentMethodSelectAction) {
                    loadingDialog.dialog?.dismiss()
                } else if (loadingDialog.onCancel != null) {
                    loadingDialog.dialog?.show()
                }
            }
        }

        observeDialogs(viewModel, context, viewLifecycleOwner)
        observeMessages(viewModel, context, viewLifecycleOwner)

        context?.let { context ->
            if (context.isDarkModeEnabled()) {
                // In dark mode the surface colour goes through the elevation overlay helper and
                // the result is painted on the root view. In light mode the view keeps the
                // background its layout gives it.
                val backgroundColor = context.resolveThemeAttr(R.attr.colorSurface)
                // Elevation 0.0 is passed through unchanged to the overlay helper.
                val darkThemeBackgroundColor = ElevationOverlayProvider(context).compositeOverlayIfNeeded(
                    backgroundColor,
                    0.0f,
                )

                this.view?.setBackgroundColor(darkThemeBackgroundColor)
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            StatusBarOffsetListener(view),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        loadingDialog = LoadingDialog(context)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getTheme(): Int {
        // With no attached activity, the code treats the theme as light and returns the light
        // style.
        val darkModeEnabled = activity?.isDarkModeEnabled() ?: false
        return if (darkModeEnabled) {
            R.style.FullScreenDialog_Dark
        } else {
            R.style.FullScreenDialog_Light
        }
    }

    private fun obtainViewModelStore(): ViewModelStore {
        return viewModelStore
    }

    private lateinit var loadingDialog: LoadingDialog
}
