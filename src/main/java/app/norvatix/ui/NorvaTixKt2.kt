/*
 * Draws a tip card with four parts: a header with the driver's photo and a title, a row of round
 * tip buttons that scrolls sideways, a payout line with a custom-tip link, and a payment summary.
 * NorvaTixContent holds no state of its own. It draws the tip options, amount and card data it is
 * given and sends taps back through onTipClick and onCustomTipClick, so the caller owns the
 * selection and shows it through each TipOption's isSelected. TipOptionButton and DriverPayoutRow
 * are the pieces it builds on.
 */
package app.norvatix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ride.tipselection.TipOption
import app.ui.modifier.cardShadow
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors as LocalColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fi.taksitampere.mobile.R

/**
 * tipOptions picks one of three layouts. When it is null, four placeholder circles show and the
 * payout row is hidden. An empty list shows the same placeholders but keeps the payout row. A
 * non-empty list shows one button per option plus the payout row. The same amount string goes to
 * both the payout row and PaymentSummary.
 */
@Composable
fun NorvaTixContent(
    modifier: Modifier = Modifier,
    driverName: String,
    driverPhotoUrl: String?,
    tipOptions: List<TipOption>?,
    amount: String,
    cardIcon: Int?,
    cardName: String,
    cardDetails: String?,
    onTipClick: (TipOption) -> Unit,
    onCustomTipClick: () -> Unit
) {
    // Clip comes before background so the fill gets rounded corners. Padding comes after
    // background, so the spacing sits inside the coloured area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(LocalColors.current.background)
            .padding(AppDimens.SpaceL)
    ) {
        // The photo uses the same placeholder drawable while it loads and when it fails, so a
        // missing or broken URL still leaves a 72dp circle in the header.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Driver photo
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(driverPhotoUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_driver_placeholder),
                error = painterResource(R.drawable.ic_driver_placeholder),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(AppDimens.SpaceL))
            // weight(1f) gives the title only the width left after the 72dp photo and the spacer,
            // so long text wraps instead of pushing the row wider.
            Text(
                stringResource(R.string.ride_summary_tip_driver),
                modifier = Modifier.weight(1f),
                color = LocalColors.current.primary,
                style = AppTextStyles.headingTypography.titleText
            )
        }
        Spacer(modifier = Modifier.height(AppDimens.SpaceXsAlt2))
        // The row scrolls sideways when the buttons add up to more than the card's width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // isNullOrEmpty smart-casts tipOptions to non-null in this branch, which is why
            // forEach needs no safe call.
            if (!tipOptions.isNullOrEmpty()) {
                tipOptions.forEach { tip ->
                    TipOptionButton(
                        tip = tip,
                        onTipClick = onTipClick
                    )
                }
            } else {
                // Placeholders while no tip options are available
                repeat(4) {
                    // A null tip draws the plain, non-clickable circle, so the row keeps its shape
                    // before any options arrive.
                    TipOptionButton(
                        tip = null,
                        onTipClick = null
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(AppDimens.SpaceL))
        // This checks only for null, so an empty list still shows the payout row even though no
        // real buttons appear.
        if (tipOptions != null) {
            DriverPayoutRow(
                driverName = driverName,
                amount = amount,
                onCustomTipClick = onCustomTipClick
            )
        }
        Spacer(modifier = Modifier.height(AppDimens.SpaceL))
        PaymentSummary(cardIcon, cardName, amount, cardDetails)
    }
}

/**
 * With a tip, this draws a circle at least 72dp across that can grow for longer labels. When
 * selected it swaps its colours, primary fill with surface text. A tap passes the same tip back to
 * onTipClick, and nothing happens when onTipClick is null.
 */
@Composable
fun TipOptionButton(
    modifier: Modifier = Modifier,
    tip: TipOption? = null,
    onTipClick: ((TipOption) -> Unit)? = null
) {
    // The placeholder is a fixed 72dp circle, the same as the real buttons' minimum, so swapping
    // between them does not shift the layout.
    if (tip != null) {
        Box(
            modifier = modifier
                .sizeIn(minWidth = 72.dp, minHeight = 72.dp)
                .clip(CircleShape)
                .background(
                    if (tip.isSelected) LocalColors.current.primary else LocalColors.current.surface
                )
                .padding(AppDimens.SpaceTiny)
                .clickable { onTipClick?.invoke(tip) },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = tip.displayText,
                color = if (tip.isSelected) LocalColors.current.surface else LocalColors.current.primary,
                style = AppTextStyles.headingTypography.labelText
            )
        }
    } else {
        // Empty placeholder circle
        Box(
            modifier = modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(LocalColors.current.surface)
        )
    }
}

@Composable
fun DriverPayoutRow(
    driverName: String,
    amount: String,
    onCustomTipClick: () -> Unit
) {
    // An empty or whitespace-only name falls back to a generic driver label, so the sentence never
    // reads with a blank name.
    val displayName = if (driverName.isBlank()) stringResource(R.string.ride_summary_driver) else driverName
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .cardShadow()
            .clip(MaterialTheme.shapes.large)
            .background(LocalColors.current.surface)
            .padding(AppDimens.SpaceXsAlt2),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row {
            // displayName is passed as the format argument of the string resource. The amount
            // follows in a separate, differently styled Text.
            Text(
                stringResource(R.string.ride_summary_driver_gets, displayName),
                color = LocalColors.current.primary,
                style = AppTextStyles.displayTypography.bodyText
            )
            Spacer(modifier = Modifier.width(AppDimens.SpaceXs))
            Text(
                amount,
                color = LocalColors.current.primary,
                style = AppTextStyles.headingTypography.bodyText
            )
        }
        // The whole underlined label is the tap target and calls onCustomTipClick with no
        // arguments. The caller decides what a custom tip opens.
        Text(
            stringResource(R.string.ride_summary_custom_tip),
            modifier = Modifier.clickable { onCustomTipClick() },
            color = LocalColors.current.primaryText,
            textDecoration = TextDecoration.Underline,
            style = AppTextStyles.headingTypography.bodyText
        )
    }
}
