/*
 * Base view model for the store rating prompt. It exposes the prompt repository, and the store
 * action as a suspend function, to AppRatingDialogFragment, and leaves the three button hooks to
 * subclasses.
 */
package rating2

import android.app.Application
import app.bindings.GoToStoreRef
import com.belronex.passengerapp.presentation.base.BaseViewModel
import rating.RatingPromptRepository
import rating.RatingPromptRepositoryImpl

abstract class PlayStoreRatingViewModel(
    application: Application,
    reviewManager: RatingPromptRepositoryImpl,
    prepareAction: GoToStoreRef
) : BaseViewModel(application) {
    val reviewManager: RatingPromptRepository = reviewManager
    val prepareAction: suspend () -> Unit = prepareAction.asSuspend()

    abstract fun onPositiveAction()
    abstract fun onNeutralAction()
    abstract fun onNegativeAction()
}
