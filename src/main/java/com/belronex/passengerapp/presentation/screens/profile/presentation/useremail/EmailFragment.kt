/*
 * Builds the email editing screen. Before any Compose content exists, it seeds the view model's
 * email field state with a label, empty text, a placeholder, and input and clear handlers bound to
 * the view model. It then loads the stored email on the IO dispatcher and renders EmailScreen from
 * that view model, and each resume notifies the view model.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.useremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import email.EmailBaseFragment
import app.profile.email.EmailClearHandler
import app.profile.email.EmailScreen
import app.profile.email.EmailTextUpdater
import app.profile.email.EmailViewModel
import fi.taksitampere.mobile.R
import app.model.InputFieldModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.getAppString
import textformat.formatText

class EmailFragment :
    EmailBaseFragment<EmailViewModel>(EmailViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Seeding happens before loadEmail is launched, and it runs on every view creation, so any
        // text held here resets to empty. The label and placeholder use the same string, with the
        // placeholder passed through formatText.
        viewModel.emailState.value = InputFieldModel(
            label = viewModel.getAppString(R.string.addEmail_screen_hint_email),
            text = "",
            placeholderText = formatText(viewModel.getAppString(R.string.addEmail_screen_hint_email)),
            textUpdater = EmailTextUpdater(viewModel),
            clearHandler = EmailClearHandler(viewModel),
        )

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadEmail()
        }

        return ComposeView(requireContext()).also {
            it.setContent {
                EmailScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }
}
