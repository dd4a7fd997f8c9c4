package app.elnovia.driverdetails

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.payment.methods2.PaymentMethodItemModel
import app.ui.components.LoadingAnimation
import app.ui.components.showTextCard
import app.ui.theme.AppDimens
import app.ui.theme.LocalAppColors

/**
 * Animated content for the ETA badge; shows nothing while the count is null.
 */
val countContent: @Composable AnimatedContentScope.(Int?) -> Unit = { count ->
        count?.let {
            // Uses the non-null value from let, so a null count renders nothing rather than a zero
            // badge.
            NumberBadge(number = it)
        }
    }

/**
 * Animated content for the payment method; shows a loading animation while it is null.
 */
val driverContent: @Composable AnimatedContentScope.(PaymentMethodItemModel?) -> Unit = { driver ->
        if (driver != null) {
            // Disabled so the card only displays the method; taps are not handled here.
            showTextCard(payload = driver, spacing = AppDimens.ItemSpacing, enabled = false, maxLines = 2)
        } else {
            // Stands in for the card until the payment method arrives.
            LoadingAnimation(color = LocalAppColors.current.primaryVariant, size = 10f)
        }
    }
