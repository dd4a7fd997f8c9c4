package onboardingpayment;

import com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment;

/** Member injection of the onboarding payment-method screen; app.di4.FragmentCImpl implements it. */
public interface OnboardingPaymentMethodFragmentInjector {
  void injectOnboardingPaymentMethodFragment(OnboardingPaymentMethodFragment fragment);
}
