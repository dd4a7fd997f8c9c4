/*
 * Renders the rating as star glyphs in a plain Row and keeps no state of its own. It reads the
 * rating from the model on every composition, so a tap only changes what is shown once the caller
 * passes a model with the new rating.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.RatingBarModel
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

/**
 * A row of [RatingBarModel.numStars] stars, filled up to the model's rating; tapping the n-th star
 * reports n through [RatingBarModel.onRatingChanged]. Each star is described as "n of N stars".
 */
@Composable
fun RatingBar(
    model: RatingBarModel,
    modifier: Modifier = Modifier,
    alignment: Arrangement.Horizontal = Arrangement.Start,
) {
    Row(modifier = modifier, horizontalArrangement = alignment) {
        // Positions run from 1, so a numStars of 0 or less gives an empty range and draws no
        // stars.
        for (star in 1..model.numStars) {
            // A star is filled when its position is at most the rating. A rating of 3 out of 5
            // fills stars 1 to 3 and leaves 4 and 5 hollow; a rating of 0 leaves them all hollow.
            val filled = star <= model.rating
            // The label is resolved for each star, with its position and the total as format
            // arguments.
            val description = stringResource(R.string.ride_rating_star_description, star, model.numStars)
            // The padding comes after clickable, so the 4dp on each side is part of the star's
            // touch area.
            Text(
                text = if (filled) "\u2605" else "\u2606",
                fontSize = 40.sp,
                color = if (filled) AppTheme.colorScheme.primary else MaterialTheme.colors.onSurface,
                modifier = Modifier
                    .semantics { contentDescription = description }
                    .clickable { model.onRatingChanged(star.toFloat()) }
                    .padding(horizontal = 4.dp)
            )
        }
    }
}
