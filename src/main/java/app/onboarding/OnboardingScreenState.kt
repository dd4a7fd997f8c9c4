/*
 * Immutable snapshot of the name form, where every field defaults to empty or false.
 */
package app.onboarding

data class OnboardingScreenState(
    val firstName: String = "",
    val firstNameError: Boolean = false,
    val lastName: String = "",
    val lastNameError: Boolean = false,
    val email: String = "",
    val emailError: Boolean = false,
    val isContinueButtonEnabled: Boolean = false,
)
