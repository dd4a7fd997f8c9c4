/*
 * Shows the user's language screen as Compose content. On view creation it starts fetching
 * languages on the IO dispatcher in the view model's scope and returns a ComposeView that renders
 * the screen from the same view model. Each time the fragment resumes, it notifies the view model.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import jallalin.BaseScreenFragment
import app.jallalin.UserJallaLinScreen
import app.jallalin.UserJallaLinViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserJallaLinFragment :
    BaseScreenFragment<UserJallaLinViewModel>(UserJallaLinViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base class's returned view is discarded, and only the ComposeView below is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        // The fetch runs in viewModelScope, so it is tied to the view model's lifetime rather than
        // the view's, and it starts again on every view creation.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchLanguages()
        }

        // The returned view is a ComposeView, so the screen is drawn by
        // UserJallaLinScreen rather than an inflated layout.
        return ComposeView(requireContext()).also {
            it.setContent {
                UserJallaLinScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }
}
