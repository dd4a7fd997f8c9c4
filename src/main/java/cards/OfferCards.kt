/*
 * Draws one offer row of the vehicle list. renderOfferCardWithSemantics picks the theme's primary
 * and secondary text colours and one spoken description, then hands off to
 * renderOfferCardWithDefaults. That function lays out a text column on the left and a fare column
 * on the right, with an optional divider below.
 */
package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.offer2.OfferCellModel
import app.ui.components.SimpleCellColors
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme

/**
 * One offer of the vehicle list: its name, seats and ETA, the fare (struck through when a
 * discounted fare is shown beside it), the fare type and the coupon; a tap selects the offer. Its
 * parts are read out as one description ([OfferCellModel.buildDetails]).
 */
@Composable
fun renderOfferCardWithSemantics(
    modifier: Modifier = Modifier,
    offer: OfferCellModel,
) {
    // The context lets buildDetails resolve its text.
    val context = LocalContext.current
    // Only one leading comma of the built description is removed; with no separator size passed,
    // this row draws no divider.
    renderOfferCardWithDefaults(
        modifier = modifier.semantics { contentDescription = offer.buildDetails(context).removePrefix(",") },
        offer = offer,
        colors = SimpleCellColors(AppTheme.colors.primaryText, AppTheme.colors.secondaryText),
        defaultSeparatorColor = null,
    )
}

/**
 * The offer card in the given text [colors]; a selected offer's name is marked with a check. A
 * non-null [defaultSeparatorColor] is the thickness of a line drawn under the card.
 */
@Composable
fun renderOfferCardWithDefaults(
    modifier: Modifier = Modifier,
    offer: OfferCellModel,
    colors: SimpleCellColors,
    defaultSeparatorColor: Dp?,
) {
    // The row is clickable only when the offer has a selection callback, which receives the
    // offer's id.
    Column(
        modifier = modifier
            .clickable(enabled = offer.onOfferItemSelected != null) { offer.onOfferItemSelected?.invoke(offer.id) },
    ) {
        // SpaceBetween pushes the fare column to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The weight lets the left column take the room the fare column leaves, so long names
            // do not push the fare off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = if (offer.isSelected) "${offer.name} \u2713" else offer.name,
                    color = colors.titleColor,
                    style = AppTextStyles.headingTypography.subHead,
                )
                // Empty parts are skipped: seats "4 seats" with an empty eta gives "4 seats", and
                // both filled give "4 seats · 3 min".
                val details = listOf(offer.seats, offer.eta).filter { it.isNotEmpty() }.joinToString(" \u00b7 ")
                // With neither part filled, no caption line is drawn.
                if (details.isNotEmpty()) {
                    Text(text = details, color = colors.subtitleColor, style = AppTextStyles.displayTypography.caption1)
                }
                // The coupon line appears only when the coupon allows it and has a property text.
                offer.coupon?.takeIf { it.canShowProperty }?.property?.let {
                    Text(text = it, color = colors.subtitleColor, style = AppTextStyles.displayTypography.caption1)
                }
            }
            Column {
                // When present, the discounted fare is drawn first, in the title colour.
                val discounted = offer.discountedFare
                if (discounted != null) {
                    Text(text = discounted, color = colors.titleColor, style = AppTextStyles.headingTypography.subHead)
                }
                // With a discounted fare of "8.00", a fare of "10.00" is drawn below it, struck
                // through in the subtitle colour; without one, it is the plain fare in the title
                // colour.
                offer.fare?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        color = if (discounted != null) colors.subtitleColor else colors.titleColor,
                        textDecoration = if (discounted != null) TextDecoration.LineThrough else null,
                        style = AppTextStyles.headingTypography.subHead,
                    )
                }
                offer.fareType?.let {
                    Text(text = it, color = colors.subtitleColor, style = AppTextStyles.displayTypography.caption1)
                }
            }
        }
        // The divider's colour is the subtitle colour, or the theme's divider colour when the
        // subtitle colour is unspecified.
        if (defaultSeparatorColor != null) {
            Divider(thickness = defaultSeparatorColor, color = if (colors.subtitleColor == Color.Unspecified) AppTheme.colors.divider else colors.subtitleColor)
        }
    }
}
