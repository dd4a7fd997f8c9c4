package passenger;

import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity;

/** Member injection of the onboarding activity; app.di4.ActivityCImpl implements it. */
public interface OnboardingActivityInjector {
  void injectOnboardingActivity(OnboardingActivity activity);
}
