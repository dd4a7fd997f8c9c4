/*
 * Draws a bottom sheet over a dimmed backdrop, driven by LiveData from
 * PrebookingConfirmationViewModel. PrebookingConfirmationScreen turns each LiveData into Compose
 * state, builds the sheet shape and passes plain values down to PrebookingContent.
 * PrebookingContent shows a header from ClearableTextField, then a status indicator while loading,
 * otherwise the payment details and two action buttons when the opening-ride flag is set. Backdrop
 * taps go to requestDismiss, and taps on the header's icon go to onAddressClicked.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import bookingdetails.BookingDetailsModel

import app.model.PrimaryButtonModel

import app.ui.components.ActionButtonsComposable
import app.ui.components.PaymentMethodDetails
import app.ui.components.StatusIndicator

import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.AppTypography
import app.ui.theme.LocalColorScheme

@Composable
fun PrebookingConfirmationScreen(
    viewModel: PrebookingConfirmationViewModel,
    onLayout: () -> Unit,
) {
    // Each observeAsState default is used until its LiveData first emits, so the sheet starts with
    // no indicator and no details.
    val loading by viewModel.isLoading.observeAsState(false)
    val openingRide by viewModel.isOpeningRide.observeAsState(false)
    // Shown as the header text, and it is empty until the title LiveData emits.
    val statusKey by viewModel.title.observeAsState("")
    val bookingDetails by viewModel.statusLiveData.observeAsState(BookingDetailsModel())
    // This placeholder has an empty label and an onClick that does nothing until primaryButton
    // emits.
    val openRideButtonState by viewModel.primaryButton.observeAsState(
        PrimaryButtonModel("", onClick = NoOpValueCallback),
    )
    // This placeholder has an empty label and an onClick that does nothing until secondaryButton
    // emits.
    val actionButtonState by viewModel.secondaryButton.observeAsState(
        PrimaryButtonModel("", onClick = NoOpCallback),
    )
    // Attached to the sheet below, so onLayout runs once the sheet is first placed and again
    // whenever its global position or size changes.
    val backgroundModifier = Modifier.onGloballyPositioned { onLayout() }
    // Remembered so recompositions reuse one interaction source. Paired with indication = null,
    // backdrop taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the top corners are rounded because the sheet sits against the bottom edge.
    val sheetShape = RoundedCornerShape(
        topStart = AppDimens.sheetCornerRadius,
        topEnd = AppDimens.sheetCornerRadius,
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
    )

    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.25f))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { viewModel.requestDismiss() },
                ),
        ) {
            // Takes all leftover height, which pushes the sheet to the bottom. It lies inside the
            // clickable column, so tapping it dismisses.
            Box(modifier = Modifier.weight(1f))
            // The caller's modifier is applied before the padding added inside PrebookingContent,
            // so the rounded background also covers the padded area.
            PrebookingContent(
                modifier = backgroundModifier
                    .background(MaterialTheme.colors.secondary, sheetShape)
                    .align(Alignment.End),
                loading = loading,
                showFinalPrebookingNotice = openingRide,
                toastText = statusKey,
                bookingDetails = bookingDetails,
                openRideButtonState = openRideButtonState,
                actionButtonState = actionButtonState,
                onToastClicked = { viewModel.onAddressClicked() },
            )
        }
    }
}

@Composable
fun PrebookingContent(
    modifier: Modifier = Modifier,
    loading: Boolean,
    showFinalPrebookingNotice: Boolean,
    toastText: String,
    bookingDetails: BookingDetailsModel,
    openRideButtonState: PrimaryButtonModel,
    actionButtonState: PrimaryButtonModel,
    onToastClicked: () -> Unit = NoOpAction,
) {
    // The top gap is the top padding plus the Spacer below. With a sheetTopPadding of 12.dp, that
    // gives 24.dp above the header.
    Column(
        modifier = modifier
            .padding(AppDimens.sheetPadding, AppDimens.sheetTopPadding, AppDimens.sheetPadding, AppDimens.sheetPadding)
            // Consumes clicks on the sheet so the background's click handler does not run
            .clickable(onClick = EmptyAction),
    ) {
        Spacer(modifier = Modifier.height(AppDimens.sheetTopPadding))
        ClearableTextField(
            text = toastText,
            onClick = onToastClicked,
        )
        Spacer(modifier = Modifier.height(AppDimens.sheetCornerRadius))
        // Loading wins over the notice. If both flags are true, only the indicator shows, and if
        // both are false, the sheet holds just the header.
        if (loading) {
            StatusIndicator(
                modifier = Modifier
                    .padding(vertical = dimensionResource(fi.taksitampere.mobile.R.dimen.padding_large))
                    .align(Alignment.CenterHorizontally),
            )
        } else if (showFinalPrebookingNotice) {
            // Scrolls the details and buttons when they are taller than the space left.
            // rememberScrollState keeps the offset across recompositions.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(AppDimens.detailsSpacing),
            ) {
                PaymentMethodDetails(
                    model = bookingDetails,
                )
                ActionButtonsComposable(
                    openRideButtonState = openRideButtonState,
                    actionButtonState = actionButtonState,
                )
            }
        }
    }
}

/**
 * Lays out a line of text with a tappable icon at its end. Only the icon box calls onClick, not
 * the text.
 */
@Composable
fun ClearableTextField(
    text: String,
    onClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(),
    ) {
        val (textRef, clearButtonRef) = createRefs()
        Text(
            text = text,
            modifier = Modifier.constrainAs(textRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                // Ending the text at the icon's start and filling those constraints makes long
                // text wrap before the icon instead of running under it.
                end.linkTo(clearButtonRef.start)
                width = Dimension.fillToConstraints
            },
            color = LocalColorScheme.current.textColor,
            style = AppTypography.t1,
        )
        // Pinned to the top-end corner, it is clickable with the Button role. Its unbounded ripple
        // of iconRippleRadius can spread past the icon's own bounds.
        Box(
            modifier = Modifier
                .constrainAs(clearButtonRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                        radius = AppDimens.iconRippleRadius,
                    ),
                    role = Role.Button,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(fi.taksitampere.mobile.R.drawable.ic_clear),
                contentDescription = null,
                tint = LocalColorScheme.current.iconColor,
            )
        }
    }
}
