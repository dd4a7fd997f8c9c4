/*
 * Base bottom sheet that shows the cancellation reason list in Compose and drives its view model
 * through the fragment lifecycle. Reasons are loaded after the view is created, each resume
 * reports the sheet as shown, and cancelling the dialog asks the view model to dismiss.
 */
package app.ui.cancellationreason

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class CancellationReasonBaseFragment
<T : CancellationReasonListViewModel>(
        viewModelClass: Class<T>
) : BaseBottomSheetFragment<T>(viewModelClass) {

    /**
     * Hosts the cancellation reason list in a [ComposeView].
     */
    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            CancellationReasonListScreen(viewModel as CancellationReasonListViewModel)
        }
    }

    /**
     * Loads the reason items once the view is created.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listViewModel = viewModel as CancellationReasonListViewModel
        // Fetching runs on the IO dispatcher. updateItems is attached with invokeOnCompletion, so
        // it runs after success, error or cancellation alike and publishes an empty list if
        // nothing was fetched. It publishes with postValue, so calling it off the main thread is
        // fine.
        listViewModel.viewModelScope.launch(Dispatchers.IO) {
            listViewModel.fetchItems()
        }.invokeOnCompletion { listViewModel.updateItems() }
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (viewModel as CancellationReasonListViewModel).requestDismiss()
    }

    final override fun onResume() {
        super.onResume()
        (viewModel as CancellationReasonListViewModel).onShown()
    }
}
