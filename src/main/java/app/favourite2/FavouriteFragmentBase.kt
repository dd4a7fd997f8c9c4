/*
 * Base fragment for favourite confirmation screens. It shows a Compose view that renders Screen
 * with the fragment's view model, and it puts snackbars on the activity's content view. On every
 * resume it calls the view model's onShown.
 */
package app.favourite2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseFragment

abstract class FavouriteFragmentBase<VM : ConfirmFavouriteViewModel>(
    viewModelClass: Class<VM>,
) : BaseFragment<VM>(viewModelClass) {
    final override fun getSnackbarView(): View? {
        return activity?.window?.decorView?.findViewById(android.R.id.content)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base result is discarded, so the ComposeView returned below becomes the fragment's
        // whole view.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                Screen(viewModel)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }
}
