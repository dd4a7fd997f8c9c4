/*
 * Holds Compose lambdas as fields of one object: a padded chevron icon tinted in the primary
 * colour, and a preview that renders drawBookingSummary with a fixed OfferCellModel.
 */
package app.booking.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import com.belronex.passengerapp.presentation.base.PropertyState
import fi.taksitampere.mobile.R
import app.offer2.OfferCellModel

object BookingComposableSingletons {
    /**
     * Standard padding is added after the caller's modifier, so any size passed in applies to the
     * outer box and the padding sits inside it; the icon has no content description.
     */
    val chevronIcon: @Composable (modifier: Modifier) -> Unit = { modifier ->
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = modifier.padding(AppDimens.SpaceStandard),
            tint = AppTheme.colors.primary
        )
    }

    /**
     * With iconPlaceholder null, drawIconLabel returns early and no icon is drawn, and
     * IgnoreStringAction makes taps on the card do nothing.
     */
    val couponCardPreview: @Composable () -> Unit = {
        drawBookingSummary(
            Modifier,
            model = OfferCellModel(
                id = "id",
                name = "name",
                iconPlaceholder = null,
                capacity = "4 seats",
                fare = "\$1.23",
                eta = "",
                estimate = "estimate",
                coupon = PropertyState("coupon"),
                onOfferItemSelected = IgnoreStringAction
            )
        )
    }
}
