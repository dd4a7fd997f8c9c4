/*
 * Presents the support-call options as a bottom sheet whose whole view is a Compose screen driven
 * by ElnoViaCallViewModel. Once the view exists, it posts a primary dialog titled with the
 * call-support string and wired to CallSupportAction. It then starts initDriver on the IO
 * dispatcher. Cancelling the sheet is forwarded to requestDismiss.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.call

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import callsheet.BaseBottomSheetFragment
import elnovia.call.CallSupportAction
import elnovia.call.ElnoViaCallScreen
import elnovia.call.ElnoViaCallViewModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import message.MessageContent
import strings.getAppString

class ElnoViaCallBottomSheetFragment : BaseBottomSheetFragment<ElnoViaCallViewModel>(ElnoViaCallViewModel::class.java) {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Forward the cancellation so the view model hears of it, not only the dialog framework.
        viewModel.requestDismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // There is no XML layout; a ComposeView built from the fragment's context is the entire
        // view.
        val view = ComposeView(requireContext())
        view.setContent {
            ElnoViaCallScreen(viewModel = viewModel)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // postValue delivers on the main thread later, so observers see the dialog content after
        // this call returns.
        viewModel.primaryDialog.postValue(
                MessageContent(
                        title = getAppString(viewModel, R.string.call_support_option_input),
                        onClick = CallSupportAction(viewModel)
                )
        )
        // Launched in viewModelScope rather than the view's lifecycle, so initDriver keeps running
        // if the sheet's view is destroyed and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.initDriver() }
    }
}
