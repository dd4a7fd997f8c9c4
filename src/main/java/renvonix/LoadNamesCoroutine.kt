/*
 * Fetches the user profile and fills both name fields from it, or clears them when the fetch
 * returns an error.
 */
package renvonix

import app.result.Result

class LoadNamesCoroutine(private val viewModel: RenvoNixViewModel) {

    suspend operator fun invoke() {
        when (val profile = viewModel.getProfileUseCase.fetchUserProfile(false)) {
            is Result.ResultSuccess -> {
                // The profile is stored before the setters run, so each setter writes into it and
                // isSaveEnabled judges the fetched names.
                viewModel.updateVisibility(visibility = 0)
                viewModel.profile = profile.data
                viewModel.setFirstName(profile.data.firstName)
                viewModel.setLastName(profile.data.lastName)
            }
            is Result.ResultError -> {
                viewModel.updateVisibility(visibility = 1)
                viewModel.setFirstName("")
                viewModel.setLastName("")
            }
        }
    }

}
