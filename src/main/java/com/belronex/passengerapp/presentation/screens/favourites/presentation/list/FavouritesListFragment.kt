/*
 * Lists favourites in Compose and asks for confirmation before a delete: the view model's delete
 * events open a dialog whose positive button calls back into the view model. The fragment also
 * tells the view model each time it resumes and sets the status bar colour when it starts.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.belronex.passengerapp.presentation.base.BaseActivity
import app.dialogs2.DialogPresenter
import favouriteslist.BaseFavouritesListFragment
import app.favourites.list.FavouriteListScreen
import fi.taksitampere.mobile.R

class FavouritesListFragment : BaseFavouritesListFragment<FavouritesListViewModel>(FavouritesListViewModel::class.java) {

	companion object {
		@JvmField
		val defaultIndex = 0
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		// Tied to the view lifecycle, so the observer is dropped with the view and not duplicated
		// when the view is recreated.
		viewModel.deleteFavouriteEvent.observe(viewLifecycleOwner) {
			val event = it.getContentIfNotHandled()

			// A null content skips the dialog.
			event?.let { deleteEvent ->

				DialogPresenter(
					context = context,
					titleRes = R.string.favourite_dialog_title_remove,
					messageRes = R.string.favourite_dialog_text_remove,
					positiveRes = R.string.generic_delete,
					positiveAction = {
						viewModel.delete(deleteEvent.favourite)
					},
					negativeRes = R.string.dialog_button_cancel
				).show()
			}
		}

		val composeView = ComposeView(requireContext()).apply {
			setContent {
				FavouriteListScreen(viewModel)
			}
		}

		return composeView
	}

	override fun onResume() {
		super.onResume()
		viewModel.onShown()
	}

	override fun onStart() {
		super.onStart()

		activity?.let {
			val window = it.window
			window?.statusBarColor = ContextCompat.getColor(it, R.color.grey7)
		}
	}

	override fun onStop() {
		(activity as BaseActivity<*>).computeTheme()
		super.onStop()
	}
}
