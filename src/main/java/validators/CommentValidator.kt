package validators

import validation.RatingValidator

/**
 * A rating may be sent once at least one star is chosen (the backend takes 1..5) and the comment,
 * if any, fits its field (1000 characters).
 */
class CommentValidator : RatingValidator {
    override fun isValidRating(comment: String?, rating: Float?): Boolean =
        rating != null && rating >= MIN_RATING && rating <= MAX_RATING && (comment?.length ?: 0) <= MAX_COMMENT_LENGTH

    private companion object {
        const val MIN_RATING = 1f
        const val MAX_RATING = 5f
        const val MAX_COMMENT_LENGTH = 1000
    }
}
