/*
 * Draws the body of the payment picker for one loading state. It shows a centred spinner, the
 * titled method list, or a centred error screen, chosen by the ordinal of LoadingState. The
 * methods, the current selection and both callbacks are fixed when the object is built and are
 * passed unchanged to PaymentMethodList. Because the branch depends only on the state argument,
 * each state handed in by AnimatedContent renders the same way, whatever the loading state held by
 * the caller.
 */
package app.dialog

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.payment.methods.PaymentMethod2
import app.ui.components.ErrorScreen
import app.ui.components.LoadingAnimation
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import fi.taksitampere.mobile.R

class PaymentPickerContentLambda(
    val paymentMethods: List<PaymentMethod2>,
    val selectedMethod: PaymentMethod2?,
    val onMethodSelected: (PaymentMethod2?) -> Unit,
    val onManageClick: () -> Unit,
    val changedFlags: Int,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        state: LoadingState,
    ) {
        // Branches follow the declaration order of LoadingState.
        when (state.ordinal) {
            // Ordinal 0 is the first LoadingState constant; it fills the available space so the
            // spinner sits in the middle.
            0 -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingAnimation()
                }
            }
            // Ordinal 1 shows the list with a heading, and only this branch uses the methods and
            // callbacks.
            1 -> {
                Column(
                    modifier = Modifier.padding(
                        AppDimens.SpaceLargeAlt,
                    ),
                ) {
                    Text(
                        text = stringResource(
                            id =
                                R.string.payment_method_selector_title,
                        ),
                        modifier = Modifier,
                        style = AppTextStyles.headingTypography.heading4,
                    )
                    // The gap under the title is the same size as the column padding, so the list
                    // starts one padding step below the heading.
                    Spacer(modifier = Modifier.height(AppDimens.SpaceLargeAlt))
                    PaymentMethodList(
                        paymentMethods = paymentMethods,
                        selectedMethod = selectedMethod,
                        onMethodSelected = onMethodSelected,
                        onManageClick = onManageClick,
                    )
                }
            }
            // Ordinal 2 is centred like the loading branch.
            2 -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    ErrorScreen()
                }
            }
            else -> {
                // Any other state shows nothing.
            }
        }
    }
}
