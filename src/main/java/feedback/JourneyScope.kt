package feedback

import android.content.Context
import com.belronex.passengerapp.presentation.base.FeedbackMessage
import com.belronex.passengerapp.presentation.base.showFeedbackMessage

/**
 * Shows a short feedback message (saved, deleted) over the current screen.
 */
object JourneyScope {
    fun showFeedback(context: Context, feedback: FeedbackMessage) = showFeedbackMessage(context, feedback)
}
