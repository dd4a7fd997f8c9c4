package ij

import app.activitytracking.ActivityContextProvider
import app.booking.ContentAction
import app.error.AppError
import app.result.Result
import usecase.FavouriteRepository

/**
 * Navigation params of the current activity: the ContentAction put in its intent under
 * EXTRA_NAVIGATION_PARAMS by the flow navigators.
 */
class AuthRepository(
    private val activityProvider: ActivityContextProvider,
) : FavouriteRepository {
    override fun execute(): Result<ContentAction> {
        @Suppress("DEPRECATION")
        val params = activityProvider.currentActivity?.intent?.extras
            ?.getParcelable<ContentAction>("EXTRA_NAVIGATION_PARAMS")
        return if (params != null) {
            Result.ResultSuccess(params)
        } else {
            Result.ResultError(AppError("no navigation params"))
        }
    }
}
