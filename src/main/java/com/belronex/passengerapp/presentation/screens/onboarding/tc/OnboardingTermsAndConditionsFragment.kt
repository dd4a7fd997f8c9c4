/*
 * Shows the terms-and-conditions onboarding step as a Compose screen, rendering TermsScreen inside
 * AppTheme with the inherited viewModel. Step index 0 is passed to updateVisibility once the view
 * is created, and onShown is called on every resume.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.tc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.hilt.onboarding.HiltOnboardingTermsFragment
import app.hilt.onboarding.OnboardingTermsViewModel
import app.hilt.onboarding.TermsScreen
import app.ui.theme.AppTheme

/**
 * Fragment for the Terms and Conditions screen.
 */
class OnboardingTermsAndConditionsFragment : HiltOnboardingTermsFragment<OnboardingTermsViewModel>(OnboardingTermsViewModel::class.java) {

    companion object {
        private const val INITIAL_STEP: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base call is discarded, and the ComposeView below becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    TermsScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun isBackInterceptEnabled(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // onShown runs on each resume, including returns from the background, not just the first
        // display.
        viewModel.onShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateVisibility(INITIAL_STEP)
    }
}
