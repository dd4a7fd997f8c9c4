/*
 * Draws a row of clickable stars for a RatingBarModel and reports taps back as whole-number
 * ratings. ratingBar checks the rating and rounds it, then emits numStars ratingStar items. Each
 * star takes its tint from whether it is filled and calls back with its 1-based position.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.model.RatingBarModel
import fi.taksitampere.mobile.R
import kotlin.math.roundToInt
import app.ui.theme.LocalAppColors
import app.ui.theme.AppDimens.SpaceSmallAlt3
import app.errors.UnexpectedStateException

@Composable
fun ratingBar(model: RatingBarModel, modifier: Modifier = Modifier, arrangement: Arrangement.Horizontal = Arrangement.Start) {
    // A rating that is negative or above numStars draws nothing at all, not even empty stars.
    if (model.rating >= 0f && model.rating <= model.numStars) {
        // roundToInt rounds halves up: a rating of 3.5 fills 4 stars, while 3.4 fills 3.
        val starsFilled = model.rating.roundToInt()
        Row(modifier = modifier, horizontalArrangement = arrangement, verticalAlignment = Alignment.CenterVertically) {
            // Star i is filled when i is at most starsFilled; with 5 stars and a rating of 2.6,
            // stars 1 to 3 are filled. Tapping star 4 reports 4.0.
            for (i in 1..model.numStars) {
                ratingStar(i - 1 < starsFilled) {
                    model.onRatingChanged(i.toFloat())
                }
            }
        }
    }
}

@Composable
fun ratingStar(filled: Boolean, onClick: () -> Unit) {
    val tint =
        if (filled) {
            LocalAppColors.current.primaryVariant
        } else {
            if (!filled) {
                LocalAppColors.current.surface
            } else {
                throw UnexpectedStateException()
            }
        }
    // Remembered, so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val clickModifier = Modifier
        .padding(SpaceSmallAlt3)
        .clickable(interactionSource = interactionSource, onClick = onClick)

    Icon(
        painter = painterResource(id = R.drawable.ic_rating_star),
        contentDescription = "",
        modifier = clickModifier,
        tint = tint
    )
}
