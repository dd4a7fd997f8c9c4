/*
 * Passes a feedback option's id to its onRatingOptionSelected handler, and does nothing if no
 * handler is set.
 */
package rating2

import app.model.RatingFeedbackModel

internal class TagSelectionCallback(private val item: RatingFeedbackModel) : Function0<Unit> {
	override fun invoke() {
		val onRatingOptionSelected = item.onRatingOptionSelected
		if (onRatingOptionSelected != null) {
			onRatingOptionSelected.invoke(item.id)
		}
	}
}
