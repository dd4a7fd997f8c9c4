package app.hilt.onboarding

/**
 * The onboarding terms screen's view model under the name its fragment imports.
 */
typealias OnboardingTermsViewModel = OnboardingTermsAndConditionsViewModel
