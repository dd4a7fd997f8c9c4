/*
 * Builds the name editing screen with two input fields. It seeds the view model's first-name and
 * last-name states, each with a label, empty text, a formatted placeholder, and change and clear
 * handlers bound to the view model. It then starts loadNames on the IO dispatcher and renders
 * RenvoNixScreen. Both states are set before loading is launched, and each resume calls onShown.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import renvonix.ClearFirstNameLambda
import renvonix.ClearLastNameLambda
import renvonix.RenvoNixBaseFragment
import renvonix.RenvoNixScreen
import renvonix.RenvoNixViewModel
import renvonix.FirstNameChangedLambda
import renvonix.LastNameChangedLambda
import fi.taksitampere.mobile.R
import app.model.InputFieldModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.getAppString
import textformat.formatText

class RenvoNixFragment : RenvoNixBaseFragment<RenvoNixViewModel>(
    RenvoNixViewModel::class.java
) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Each view creation replaces this state, so any first-name text held here resets to
        // empty. The field gets its own change and clear handlers, built around the view model.
        viewModel.firstNameState.value = InputFieldModel(
            label = viewModel.getAppString(R.string.edit_name_first_name_input),
            text = "",
            placeholderText = formatText(viewModel.getAppString(R.string.edit_name_first_name_input)),
            textUpdater = FirstNameChangedLambda(viewModel),
            clearHandler = ClearFirstNameLambda(viewModel),
        )

        // This field has the same shape as the first-name field but uses the last-name string and
        // handlers. The two fields share only the view model.
        viewModel.lastNameState.value = InputFieldModel(
            label = viewModel.getAppString(R.string.edit_name_last_name_input),
            text = "",
            placeholderText = formatText(viewModel.getAppString(R.string.edit_name_last_name_input)),
            textUpdater = LastNameChangedLambda(viewModel),
            clearHandler = ClearLastNameLambda(viewModel),
        )

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadNames()
        }

        return ComposeView(requireContext()).also {
            it.setContent {
                RenvoNixScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }
}
