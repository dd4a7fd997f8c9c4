package app.elnovia.driverdetails

import androidx.compose.runtime.Composable
import app.ui.components.MinAmountText

/**
 * Shows the driver rating; shows nothing when it is null.
 */
@Composable
fun DriverRatingContent(rating: Int?) {
    // Null skips the text entirely; zero is still shown.
    rating?.let {
        MinAmountText(
            price = rating,
        )
    }
}
