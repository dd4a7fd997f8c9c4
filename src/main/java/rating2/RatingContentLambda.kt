/*
 * Captures every argument of a ScreenState call and replays it with the given composer:
 * enablement, submitting flag, message, rating, comment, feedback options and submit button. Bit 1
 * is set on the stored flags before updateChangedFlags, and the invoke's own changed argument is
 * ignored.
 */
package rating2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.RatingBarModel
import app.model.RatingFeedbackModel

class RatingContentLambda(private val isEnabled: Boolean, private val isSubmitting: Boolean, private val message: String?, private val ratingState: RatingBarModel, private val commentState: InputFieldModel, private val feedbackOptions: List<RatingFeedbackModel>, private val submitState: PrimaryButtonModel, private val changedFlags: Int, private val defaultFlags: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        RatingScreenKt.ScreenState(isEnabled, isSubmitting, message, ratingState, commentState, feedbackOptions, submitState, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
