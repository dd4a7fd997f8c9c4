/*
 * Fills in the three button hooks of PlayStoreRatingViewModel, each sending one analytics event
 * through the journey tracker. AppRatingDialogFragment calls them from its yes, no and cancel
 * handlers before any repository or store work starts.
 */
package rating2

import analytics.AnalyticsJourneyTracker
import analytics.JourneyTracker
import android.app.Application
import app.bindings.GoToStoreRef
import com.belronex.passengerapp.presentation.base.trackAsync
import rating.RatingPromptRepositoryImpl
import ratingevents.RatingNegativeSelectedEvent
import ratingevents.RatingNeutralSelectedEvent
import ratingevents.RatingPositiveSelectedEvent

class DefaultRatingViewModel(
    application: Application,
    ratingPromptRepository: RatingPromptRepositoryImpl,
    goToStoreRef: GoToStoreRef,
    navigator: AnalyticsJourneyTracker
) : PlayStoreRatingViewModel(application, ratingPromptRepository, goToStoreRef) {
    private val navigator: JourneyTracker = navigator

    override fun onPositiveAction() {
        trackAsync(navigator, RatingPositiveSelectedEvent)
    }

    /**
     * Neutral is reached through the dialog's cancel, not through a third button.
     */
    override fun onNeutralAction() {
        trackAsync(navigator, RatingNeutralSelectedEvent)
    }

    override fun onNegativeAction() {
        trackAsync(navigator, RatingNegativeSelectedEvent)
    }
}
