/*
 * Shows the user profile as Compose content. The view returned from onCreateView is a ComposeView
 * rendering UserProfileScreen from the fragment's view model, and onResume tells the view model
 * the screen is shown. Unlike the other profile fragments here, it starts no loading of its own.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import userprofile.UserProfileBaseFragment
import app.userprofile.UserProfileScreen
import app.userprofile.UserProfileViewModel

class UserProfileFragment :
    UserProfileBaseFragment<UserProfileViewModel>(UserProfileViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base call's returned view is ignored, and only the ComposeView is used.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).also {
            it.setContent {
                UserProfileScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is resolved once the view exists.
        viewModel
    }
}
