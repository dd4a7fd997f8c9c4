/*
 * Implemented by the Hilt component that supplies dependencies to the onboarding terms fragment.
 */
package app.hilt.onboarding;

import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment;

public interface OnboardingTermsFragmentInjector {
    void injectOnboardingTermsAndConditionsFragment(OnboardingTermsAndConditionsFragment fragment);
}
