/*
 * Base for full-height address screens. onCreateView inflates one data-bound layout, fills its
 * three Compose views with the toolbar, the suggestion list and the route-stop fields, and binds
 * the view model under the view lifecycle. The screen refreshes through viewModel.onShown on every
 * resume and after a handled deleteState event. sharedViewModel is told once the content is built.
 */
package app.addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.databinding.DataBindingUtil
import app.binding.FragmentAddressBinding
import favourites.actions.FavouriteActionsViewModel
import app.ui.theme.AppTheme
import booking.model.BottomSheetState
import fi.taksitampere.mobile.R

abstract class BaseAddressFragment<T : AddressViewModel>(viewModelClass: Class<T>) : AddressScreenBaseFragment<T>(viewModelClass) {
    /**
     * Must be assigned before onCreateView runs, since that method observes it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel
    /**
     * Assigned in onCreateView, so it is unset before the view exists.
     */
    lateinit var binding: FragmentAddressBinding

    /**
     * Final, so every subclass opens fully expanded.
     */
    final override fun getSizeMode(): BottomSheetState = BottomSheetState.EXPANDED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false, because the returned root is what gets added to the container.
        val b = DataBindingUtil.inflate<FragmentAddressBinding>(inflater, R.layout.fragment_address, container, false)
        binding = b
        b.toolbarComposeView.setContent {
            // observeAsState makes the toolbar recompose whenever toolbarState emits; it starts as
            // null until a value arrives.
            val toolbarState = viewModel.toolbarState.observeAsState()
            AppTheme { SearchBarContent(toolbarState).invoke() }
        }
        binding.suggestionsComposeView.setContent { AppTheme { NoCoverageContent(this@BaseAddressFragment).invoke() } }
        // Each scroll of the fields area hides the keyboard.
        binding.fieldsScrollView.setOnScrollChangeListener(ScrollChangeListener())
        binding.fieldsComposeView.setContent { AppTheme { FavouriteActionsContent(this@BaseAddressFragment).invoke() } }
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views,
        // and only while the view lifecycle is active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = viewModel
        // A handled favourite action refreshes the screen
        favouriteActionsViewModel.deleteState.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                viewModel.onShown()
            }
        }
        // Comes after every view and observer is set up, so the shared model hears about ready
        // content only once it is complete.
        sharedViewModel.onContentReady()
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }
}
