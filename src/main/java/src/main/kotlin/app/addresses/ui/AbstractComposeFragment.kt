/*
 * Hosts the address search Compose screen in a bottom sheet fragment bound to an
 * AbstractAddressSearchViewModel subclass. onCreateView returns a ComposeView that draws
 * AddressSearchScreen. onViewCreated then fills the view model's addresses from
 * currentAddresses(). Cancelling the sheet calls requestDismiss2, which runs the view model's
 * onClose callback.
 */
package app.addresses.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment

/**
 * Base fragment for Compose screens containers
 */
abstract class AbstractComposeFragment<VM : AbstractAddressSearchViewModel>(
    viewModelClass: Class<VM>
) : BaseBottomSheetFragment<VM>(viewModelClass) {

    ///////////////////////////////////////////////////////////////////////////
    // Events
    ///////////////////////////////////////////////////////////////////////////

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Sends cancellation through the view model as well, so the owner's onClose runs when the
        // sheet is cancelled.
        viewModel.requestDismiss2()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view the superclass returns is discarded; the ComposeView below becomes the sheet's
        // content.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                AddressSearchScreen(viewModel)
            }
        }
    }


    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // postValue delivers the list later on the main thread, so the first composition shows the
        // empty default from RecentAddressList until this value arrives.
        viewModel.addresses.postValue(viewModel.currentAddresses())
    }
}
