/*
 * Fetches the profile and fills the view model from it, and an error clears the email instead.
 */
package app.profile.email

import app.result.Result

internal suspend fun EmailLoadCoroutine(viewModel: EmailViewModel) {
    val result = viewModel.userRepository.fetchUserProfile(true)
    if (result is Result.ResultSuccess) {
        // This is set first so that setEmail compares the field against this profile's address.
        viewModel.currentUser = result.data
        viewModel.setEmail(viewModel.currentUser!!.email)
        viewModel.showVerificationStatus(viewModel.currentUser!!)
        viewModel.updateVisibility(0)
    } else if (result is Result.ResultError) {
        viewModel.setEmail("")
        viewModel.updateVisibility(1)
    }
}
