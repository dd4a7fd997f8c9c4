/*
 * Hosts SearchAddressScreen in a ComposeView bound to the fragment's view model and styled by an
 * overridable content modifier, which defaults to a small top padding. After the view is created,
 * loadContent asks the view model to refresh its screen state. Every resume calls onShown, and a
 * subclass that overrides loadContent replaces that refresh.
 */
package app.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.ui.theme.AppDimens
import com.belronex.passengerapp.presentation.base.BaseFragment

/**
 * Base fragment for compose screens which provides some modification for parent classes to be used properly with compose
 */
abstract class ComposeScreenFragment<T : SearchAddressViewModel>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {

	override fun isBackInterceptEnabled() = true

	@SuppressLint("ModifierFactoryExtensionFunction")
	open fun getContentModifier(): Modifier {
		return Modifier.padding(top = AppDimens.SpaceXsAlt2)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The parent's returned view is discarded; only the ComposeView built below becomes the
		// fragment's view.
		super.onCreateView(inflater, container, savedInstanceState)

		val ctx = requireContext()
		return ComposeView(ctx).apply {
			setContent {
				SearchAddressScreen(
					viewModel = viewModel,
					modifier = getContentModifier()
				)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		viewModel.onShown()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		loadContent()
	}

	open fun loadContent() {
		viewModel.updateScreenState()
	}
}
