/*
 * Chooses the bottom-sheet card for a payment-authorization status. Each PrebookingViewStatus
 * value has its own branch, and every branch but SUCCESS delegates to a card from app.prebook.ui.
 * Only the cancellation progress flag is derived from state; the three callbacks are passed on
 * unchanged. So the same onPrimary serves both the first authorize and the retry, and onSecondary
 * is the cancel on every card that offers one. The when names every status without an else, so a
 * new status needs a branch here.
 */
package app.booking.prebooking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.prebook.ui.showAuthenticationFailed
import app.prebook.ui.showAuthenticationRequired
import app.prebook.ui.showPaymentSelectionCard
import app.prebook.ui.showPrebookPreview
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import fi.taksitampere.mobile.R

/**
 * The bottom sheet of the prebooking's payment authorization for [sheet]: the request to
 * authorize, progress, the outcome, or the way out of a failure. [onPrimary] authorizes (again),
 * [onSecondary] asks to cancel the prebooking and [onSelectPaymentMethod] opens the payment method
 * picker.
 */
@Composable
fun PrebookingPaymentSheet(
    sheet: PrebookingViewStatus,
    state: PrebookingPaymentAuthorizationScreenState,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onSelectPaymentMethod: () -> Unit,
) {
    // A cancellation in flight shows the cards' own progress indicator.
    val isLoading = state.bottomSheetLoadingState == LoadingState.LOADING
    when (sheet) {
        // This is the first request: onPrimary authorizes, onSecondary cancels, and isLoading lets
        // the card show cancellation progress.
        PrebookingViewStatus.AUTHORIZATION_REQUIRED ->
            showAuthenticationRequired(onPrimary, onSecondary, isLoading)

        // Both in-progress statuses share the preview, which gets no callbacks, so the sheet
        // offers no action until the status changes.
        PrebookingViewStatus.AUTHORIZING,
        PrebookingViewStatus.CHANGING_PAYMENT_METHOD_IN_PROGRESS -> showPrebookPreview()

        PrebookingViewStatus.SUCCESS -> AuthorizationSucceeded()

        // onPrimary is reused as the retry, so a retry runs the same authorization as the first
        // attempt.
        PrebookingViewStatus.ERROR_AUTHORIZATION_FAILED_RETRY ->
            showAuthenticationFailed(onRetryClick = onPrimary, onCancelBookingClick = onSecondary, isLoading = isLoading)

        // No onPrimary is passed here: after this failure the card offers the payment method
        // picker instead of a retry.
        PrebookingViewStatus.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD ->
            showAuthenticationFailed(
                onSelectPaymentMethodClick = onSelectPaymentMethod,
                onCancelBookingClick = onSecondary,
                isLoading = isLoading,
            )

        // The cancel and picker callbacks go by position and must match showPaymentSelectionCard's
        // parameter order. None of these four card branches passes isLoading.
        PrebookingViewStatus.ERROR_CARD_DECLINED -> showPaymentSelectionCard(
            stringResource(R.string.prebook_card_declined_title),
            stringResource(R.string.prebook_card_declined_message),
            onSecondary,
            onSelectPaymentMethod,
        )

        // Same card as for a declined card, with the expired-card texts.
        PrebookingViewStatus.ERROR_CARD_EXPIRED -> showPaymentSelectionCard(
            stringResource(R.string.prebook_card_expired_title),
            stringResource(R.string.prebook_card_expired_message),
            onSecondary,
            onSelectPaymentMethod,
        )

        PrebookingViewStatus.ERROR_INSUFFICIENT_FUNDS -> showPaymentSelectionCard(
            stringResource(R.string.prebook_insufficient_funds_title),
            stringResource(R.string.prebook_insufficient_funds_message),
            onSecondary,
            onSelectPaymentMethod,
        )

        // A failed payment method change reuses the same card, so the user can pick again or
        // cancel.
        PrebookingViewStatus.CHANGING_PAYMENT_METHOD_FAILED -> showPaymentSelectionCard(
            stringResource(R.string.prebook_payment_change_failed_title),
            stringResource(R.string.prebook_payment_change_failed_message),
            onSecondary,
            onSelectPaymentMethod,
        )
    }
}

/** The card shown for a moment once the payment is authorized, before the screen closes. */
@Composable
private fun AuthorizationSucceeded() {
    // Only the top corners are rounded, as for a sheet rising from the bottom edge, and the height
    // wraps the two texts.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .wrapContentHeight(),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(AppDimens.SpaceMidLarge)) {
            Text(
                text = stringResource(R.string.prebook_authorization_success_title),
                style = AppTextStyles.headingTypography.heading4,
            )
            // Separates title and message by the same spacing the summary uses between its rows.
            Spacer(modifier = Modifier.height(AppDimens.SpaceXsAlt2))
            Text(
                text = stringResource(R.string.prebook_authorization_success_message),
                style = AppTextStyles.displayTypography.subHead,
            )
        }
    }
}
