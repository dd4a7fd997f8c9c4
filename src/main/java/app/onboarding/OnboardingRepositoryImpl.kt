package app.onboarding

import app.onboardingstep.OnboardingStepResult
import app.result.Result
import app.seen.SeenStatus
import app.seen.SeenTracker
import app.user.UserProfileRepository
import fi.taksitampere.mobile.R

/**
 * Onboarding state from the passenger's profile at the backend (GET v1/me, read fresh each time)
 * and the terms screen's seen mark on this device: the names are required (a passenger without
 * them is taken to the name screen after sign-in); the terms follow once, on this device.
 */
class OnboardingRepositoryImpl(
    private val userProfileRepository: UserProfileRepository,
    private val termsSeen: SeenTracker,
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
            is OnboardingStepResult.Success ->
                if (termsSeen.checkSeen() is SeenStatus.Seen) {
                    OnboardingStepResult.Proceed
                } else {
                    OnboardingStepResult.Finished(R.id.nav_graph_onboarding_tc)
                }
            else -> step
        }

    companion object {
        /** The key of the terms screen's seen mark in the app's preferences. */
        const val TERMS_SEEN_KEY = "onboarding_terms_seen"
    }
}
