package app.onboarding

import app.onboardingstep.OnboardingStepResult
import app.result.Result
import app.seen.SeenStatus
import app.seen.SeenTracker
import app.user.UserProfileRepository
import fi.taksitampere.mobile.R

/**
 * Onboarding state from the passenger's profile at the backend (GET v1/me, read fresh each time)
 * and the steps' seen marks on this device: the names are required (a passenger without them is
 * taken to the name screen after sign-in); the terms follow once, then the payment method (its
 * screen skips itself when it has nothing to offer), each once on this device.
 */
class OnboardingRepositoryImpl(
    private val userProfileRepository: UserProfileRepository,
    private val termsSeen: SeenTracker,
    private val paymentMethodSeen: SeenTracker,
) : OnboardingRepository {

    override suspend fun getOnboardingStep(): OnboardingStepResult =
        when (val profile = userProfileRepository.getUserProfile(true)) {
            is Result.ResultError -> OnboardingStepResult.Failed(profile.error)
            is Result.ResultSuccess ->
                if (profile.data.firstName.isBlank() || profile.data.lastName.isBlank()) {
                    OnboardingStepResult.Blocked(R.id.nav_graph_onboarding_name)
                } else {
                    OnboardingStepResult.Success
                }
        }

    override suspend fun fetchStepResult(): OnboardingStepResult =
        when (val step = getOnboardingStep()) {
            is OnboardingStepResult.Success -> when {
                termsSeen.checkSeen() !is SeenStatus.Seen -> OnboardingStepResult.Finished(R.id.nav_graph_onboarding_tc)
                paymentMethodSeen.checkSeen() !is SeenStatus.Seen ->
                    OnboardingStepResult.Finished(R.id.nav_graph_onboarding_payment_method)
                else -> OnboardingStepResult.Proceed
            }
            else -> step
        }

    companion object {
        /** The key of the terms screen's seen mark in the app's preferences. */
        const val TERMS_SEEN_KEY = "onboarding_terms_seen"

        /** The key of the payment-method step's seen mark (set once a method is chosen or the step skipped). */
        const val PAYMENT_METHOD_SEEN_KEY = "onboarding_payment_method_seen"
    }
}
