package validation

/**
 * Tells whether a rating may be sent: the stars chosen and the comment written with them.
 */
interface RatingValidator {
    fun isValidRating(comment: String?, rating: Float?): Boolean
}
