/*
 * Hilt's component and member injection are supplied to the onboarding payment-method screen's
 * base fragment. A lazily created FragmentComponentManager holds the generated component, and the
 * first onAttach casts it to the screen's injector and injects this instance, which must be an
 * OnboardingPaymentMethodFragment.
 */
package onboardingpayment

import android.content.Context
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the onboarding payment-method screen: its fragment component (app.di4.FragmentCImpl)
 * injects it once, when it is first attached to the onboarding activity.
 */
abstract class OnboardingPaymentMethodBaseFragment<T : BaseViewModel>(c: Class<T>) : BaseFragment<T>(c),
    GeneratedComponentManagerHolder {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        // The superclass's onAttach runs before injection here, so nothing it does on attach can
        // use injected members.
        super.onAttach(context)
        if (!injected) {
            // Set first, so a repeated attach of the same instance does not inject again.
            injected = true
            (generatedComponent() as OnboardingPaymentMethodFragmentInjector)
                .injectOnboardingPaymentMethodFragment(this as OnboardingPaymentMethodFragment)
        }
    }
}
