package app.booking.history

import app.ui.components.FeesInfoRow
import history.details.HistoryDetailsPayment

/** The payment method's icon in the ride's payment section. */
val HistoryDetailsPayment.paymentMethodIcon: Int get() = paymentMethodIconResId

/** What tapping the fees row does. */
val FeesInfoRow.action: () -> Unit get() = onClick

/** The horizontal margin of a ride's details. */
val app.ui.theme.AppDimens.spaceWider: androidx.compose.ui.unit.Dp get() = spaceLarge

/** The light text family (the promo code's name beside its line). */
val app.ui.theme.AppThemeTypography.light: app.ui.theme.AppTypography get() = secondary

/** A section's caption (e.g. DRIVER). */
val app.ui.theme.AppThemeTypography.subHead: androidx.compose.ui.text.TextStyle get() = primary.subHead
