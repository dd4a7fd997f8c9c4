/*
 * Composables for the payment part of booking details. PaymentMethodDetails builds a column from a
 * BookingDetailsModel, each section shown only when its data or flag is present. The sections are
 * an address, a flight detail, payment rows, a shared row for payment method and vehicle, the
 * price, and the authorisation notice from PaymentNotice. Dividers separate the sections, and
 * which dividers appear depends on which model fields are null.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.fees.FeeMessage
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import bookingdetails.BookingDetailsModel
import message.MessageContent

/**
 * Shows a fixed notice on a rounded, padded block. Clip comes before background so the fill takes
 * the rounded shape.
 */
@Composable
fun PaymentNotice() {
    Text(
        text = "You may be required to authorise your card payment in advance of your trip.",
        modifier = Modifier
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.background)
            .padding(AppDimens.SpaceStd),
        color = AppTheme.colors.primaryText,
        textAlign = TextAlign.Center,
        style = AppTextStyles.bodyTypography.body
    )
}

@Composable
fun PaymentMethodDetails(
    modifier: Modifier = Modifier,
    model: BookingDetailsModel,
    paymentDetails: List<PaymentDetailModel>? = null,
    fees: List<FeeMessage>? = null,
    showTitle: Boolean = true,
    showFees: Boolean = false,
    onFeesClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceSmallAlt4)
    ) {
        // The top divider depends only on showTitle. No title text is drawn here.
        if (showTitle) {
            Divider(color = LocalAppColors.current.divider)
        }

        // The address section appears only when the model has address info, with extra space below
        // it.
        model.addressInfo?.let { info ->
            AddressSection(
                modifier = Modifier.padding(
                    top = 0.dp,
                    bottom = AppDimens.SpaceSmall
                ),
                addressInfo = info
            )
        }

        val flightInfo = model.flightInfo
        val paymentMethod = model.paymentMethod
        val vehicle = model.vehicle
        // The whole middle block is skipped when flight, payment method and vehicle are all null,
        // even if paymentDetails is given.
        if (flightInfo != null || paymentMethod != null || vehicle != null) {
            // A flight shows its title and first subtitle. Without a flight, a divider takes its
            // place so the block still starts with a separator.
            if (flightInfo != null) {
                DetailItem(
                    modifier = Modifier.padding(vertical = AppDimens.SpaceSmallAlt),
                    detail = MessageContent(title = flightInfo.title, subtitle = flightInfo.firstSubtitle)
                )
            } else {
                Divider(color = LocalAppColors.current.divider)
            }

            // Fees are drawn only through this list, so they appear only when paymentDetails is
            // non-null. A divider follows the list.
            paymentDetails?.let {
                PaymentDetailsList(it, fees)
                Divider(color = LocalAppColors.current.divider)
            }

            // Intrinsic height lets the vertical divider fill the row.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.SpaceSmallAlt4)
            ) {
                // Each item has weight 1, so a single item fills the row and two items split it
                // evenly.
                if (paymentMethod != null) {
                    DetailItem(
                        modifier = Modifier.weight(1f),
                        detail = paymentMethod,
                        showLabel = true,
                        showValue = true
                    )
                }
                // The vertical divider appears only when both items exist. fillMaxHeight works
                // because the row's height is set to its intrinsic minimum.
                if (paymentMethod != null && vehicle != null) {
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = LocalAppColors.current.divider
                    )
                }
                if (vehicle != null) {
                    DetailItem(
                        modifier = Modifier.weight(1f),
                        detail = vehicle,
                        showLabel = true,
                        showValue = true
                    )
                }
            }
        }

        // The price gets its own divider above it and may wrap up to five lines in caption style.
        model.price?.let { info ->
            Divider(color = LocalAppColors.current.divider)
            DetailItem(
                detail = info,
                maxLines = 5,
                textStyle = AppTextStyles.bodyTypography.caption
            )
        }

        // showFees only controls this divider.
        if (showFees) {
            Divider(color = LocalAppColors.current.divider)
        }

        onFeesClick?.invoke()

        // The notice comes last, shown only when the model flags that authorisation may be
        // required.
        if (model.showAuthorizationMayBeRequired) {
            PaymentNotice()
        }
    }
}
