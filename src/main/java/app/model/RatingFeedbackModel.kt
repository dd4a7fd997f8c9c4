/*
 * Describes one rating option, its selection state and an optional selection callback.
 */
package app.model

data class RatingFeedbackModel(
    val id: String,
    val value: String,
    val isSelected: Boolean,
    val onRatingOptionSelected: ((String) -> Unit)?,
)
