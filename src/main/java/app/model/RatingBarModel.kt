/*
 * Rating bar state made of the current Float rating, the star count and a callback that receives
 * the changed rating.
 */
package app.model

data class RatingBarModel(
    val rating: Float,
    val numStars: Int,
    val onRatingChanged: (Float) -> Unit
)
