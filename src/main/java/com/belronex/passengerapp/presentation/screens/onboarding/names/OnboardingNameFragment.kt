/*
 * Shows the name-entry onboarding step as a Compose screen hosted in a fragment. onCreateView
 * returns a ComposeView that renders OnboardingNameScreen inside AppTheme with the inherited
 * viewModel, onViewCreated passes step index 0 to updateVisibility, and onResume calls onShown.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.names

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import onboardingname.OnboardingNameBaseFragment
import app.onboarding.OnboardingNameScreen
import app.onboarding.OnboardingNameViewModel
import app.ui.theme.AppTheme

/**
 * Fragment represents Name Entry screen.
 */
class OnboardingNameFragment : OnboardingNameBaseFragment<OnboardingNameViewModel>(OnboardingNameViewModel::class.java) {

    companion object {
        private const val INITIAL_STEP: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base call is discarded, so only the ComposeView below becomes
        // this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    OnboardingNameScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun isBackInterceptEnabled(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first display, so onShown fires again after
        // returning from the background or another screen.
        viewModel.onShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateVisibility(INITIAL_STEP)
    }
}
