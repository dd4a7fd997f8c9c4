/*
 * Base dialog for payment authorization screens, working on a view model of type VM. Subclasses
 * supply the payment method id and client secret, which onCreateView copies into the view model,
 * together with a reset error flag, before showing the Compose screen. Back presses, redirect
 * results, resume and destroy are each passed on to the view model.
 */
package app.paymentauthorization

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import extensions.LogTag
import logging.AppLog
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import app.booking3.SharedViewModelFragmentBase

abstract class PaymentAuthorizationDialogFragment<VM : PaymentAuthorizationViewModel>(
    viewModelClass: Class<VM>
) : SharedViewModelFragmentBase<VM>(viewModelClass) {

    abstract fun getPaymentMethodId(): String?
    abstract fun getClientSecret(): String?

    final override fun getTheme(): Int {
        return getDialogThemeRes()
    }

    /**
     * The redirect result is handled in viewModelScope on Dispatchers.IO, so the work can keep
     * running after the fragment goes away, as long as the view model is alive.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val vm = viewModel
        AppLog.i(LogTag.of(vm), "onRedirect: changingPaymentMethodInProgress:${vm.isChangingPaymentMethod}, requestCode: $requestCode, paymentIntent: $data")
        CoroutineLauncher.launch(vm.viewModelScope, Dispatchers.IO, block = OnRedirectCoroutine(vm, requestCode, data, null))
    }

    /**
     * Setting isCancelable to false stops outside taps and back from closing the dialog on their
     * own; the back key is handled by BackKeyListener instead.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        isCancelable = false
        getActivity()?.window?.statusBarColor = getResources().getColor(fi.taksitampere.mobile.R.color.black_25)
        dialog?.setOnKeyListener(BackKeyListener(this))
        val vm = viewModel
        AppLog.d(LogTag.of(vm), "load")
        vm.paymentMethodId = getPaymentMethodId()
        vm.authorizationClientSecret = getClientSecret()
        vm.isErrorShown = false
        return ComposeView(requireContext()).apply {
            setContent(
                PaymentAuthorizationComposables.contentLambda
            )
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        (activity as? BaseViewModelActivity<*>)?.computeTheme()
        val vm = viewModel
        AppLog.d(LogTag.of(vm), "finish")
        // Sets isDismissing on the view model after the activity theme has been recomputed.
        vm.isDismissing = true
    }

    final override fun onResume() {
        super.onResume()
        // onShown runs on every resume, not just the first one.
        viewModel.onShown()
    }
}
