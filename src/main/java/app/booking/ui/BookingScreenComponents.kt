/*
 * Draws one offer as a clickable card: a header row with icon, name and fare, an optional coupon
 * row, and a footer with a booking-fee note and an estimate. drawBookingSummary reads every value
 * from an OfferCellModel and hands the icon to drawIconLabel, which loads an image from a URL
 * string and falls back to a drawable resource. While the model's current fare is null, loading
 * dots appear in its place. The whole column is merged into one accessibility node described by
 * the model, and a tap passes the model id to its selection callback.
 */
package app.booking.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.LoadingAnimation
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import coil.compose.AsyncImage
import fi.taksitampere.mobile.R
import app.offer2.OfferCellModel

/**
 * Draws a remote image whose URL is text, sized by the caller's modifier; the drawable resource
 * shows when the load fails or text is null.
 */
@Composable
fun drawIconLabel(
    modifier: Modifier = Modifier,
    text: String?,
    @DrawableRes icon: Int?
) {
    // Nothing is drawn without a fallback icon
    if (icon == null) return
    // Keying on both inputs makes Compose drop and recreate the image's state when the URL or the
    // drawable changes, rather than reuse the state kept for the old pair.
    key(text, icon) {
        AsyncImage(
            model = text,
            contentDescription = null,
            modifier = modifier,
            error = painterResource(id = icon),
            fallback = painterResource(id = icon)
        )
    }
}

/**
 * The caller's modifier comes first, so its size or padding wraps the semantics and click handling
 * added here.
 */
@Composable
fun drawBookingSummary(
    modifier: Modifier,
    model: OfferCellModel
) {
    // Read during composition because the semantics block below is not composable and cannot read
    // LocalContext, while buildDetails needs a Context.
    val ctx: Context = LocalContext.current
    Column(
        modifier = modifier
            .then(
                Modifier.semantics(mergeDescendants = true) {
                    contentDescription = model.buildDetails(ctx)
                }
            )
            .clickable {
                // With no callback set, the card still takes clicks, but they do nothing.
                model.onOfferItemSelected?.invoke(model.id)
            }
    ) {
        // Read once and shared by the header and coupon rows, so both show loading dots at the
        // same time while it is null.
        val fare = model.currentFare
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawIconLabel(
                modifier = Modifier.size(AppDimens.IconLabelWidth, AppDimens.IconLabelHeight),
                text = model.iconUrl,
                icon = model.iconPlaceholder
            )

            Spacer(Modifier.width(AppDimens.SpaceSmall))
            // Weight 1 gives the name all the width left after the icon and fare, so a long name
            // is cut with an ellipsis instead of pushing the fare out.
            Text(
                text = model.name,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.primaryText,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.headingTypography.subHead
            )

            Spacer(Modifier.width(AppDimens.SpaceSmall))
            if (fare != null) {
                // For example, with fare 10 and originalFare 12, the header shows 12 struck
                // through and the coupon row, if present, shows 10; with fare null, loading dots
                // show even when originalFare is set.
                val originalFare = model.originalFare
                // The original fare, when present, replaces the fare and is struck through
                Text(
                    text = originalFare ?: fare,
                    modifier = Modifier,
                    color = AppTheme.colors.primaryText,
                    textDecoration = if (originalFare == null) TextDecoration.None else TextDecoration.LineThrough,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.headingTypography.subHead
                )
            } else {
                LoadingAnimation(dotCount = 8)
            }
        }

        val coupon = model.coupon
        // The row appears only when a coupon exists and holds a value; otherwise the spacer above
        // it is skipped too.
        if (coupon?.value != null) {
            Spacer(Modifier.height(AppDimens.SpaceStandard))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clip comes before background so the fill gets rounded corners, the border uses
                // the same shape, and padding comes last to keep the text inset inside the border.
                Text(
                    text = coupon.value,
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(AppDimens.CornerRadius))
                        .background(AppTheme.offerColors.couponBackground)
                        .border(1.dp, AppTheme.offerColors.couponBorder, RoundedCornerShape(AppDimens.CornerRadius))
                        .padding(AppDimens.SpaceSmall),
                    color = AppTheme.offerColors.couponText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.headingTypography.subHead
                )

                Spacer(Modifier.width(AppDimens.SpaceSmall))
                // The current fare is repeated here in caption style, next to the coupon.
                if (fare != null) {
                    Text(
                        text = fare,
                        modifier = Modifier,
                        color = AppTheme.colors.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.captionTypography.regular
                    )
                } else {
                    LoadingAnimation(dotCount = 8)
                }
            }
        }

        Spacer(Modifier.height(AppDimens.SpaceStandard))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When shown, the fee text and the spacer below both have weight 1, so they split the
            // width left after the estimate, and the note is cut at about half of it.
            if (model.showBookingFee) {
                Text(
                    text = stringResource(R.string.booking_screen_booking_fee_message_preview),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.secondaryText,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodyTypography.small
                )
            }

            // With no fee text, this spacer alone takes the free width and pushes the estimate to
            // the end.
            Spacer(Modifier.weight(1f))
            // A null estimate is drawn as empty text.
            Text(
                text = model.estimate ?: "",
                modifier = Modifier,
                color = AppTheme.offerColors.estimateText,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodyTypography.small
            )
        }
    }
}
