package onboardingname;

import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment;

/** Member injection of the onboarding name screen; app.di4.FragmentCImpl implements it. */
public interface OnboardingNameFragmentInjector {
  void injectOnboardingNameFragment(OnboardingNameFragment fragment);
}
