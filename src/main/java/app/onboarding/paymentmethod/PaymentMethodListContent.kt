/*
 * Renders the payment-method rows into a lazy list, with a divider above every row but the first.
 * Implementing the LazyListScope function type lets an instance be passed wherever lazy-list
 * content is expected.
 */
package app.onboarding.paymentmethod

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import message.MessageContent
import app.ui.theme.AppDimens
import app.ui.theme.LocalAppColors

class PaymentMethodListContent(private val paymentMethods: List<MessageContent>) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val size = paymentMethods.size
        // By position, the accessor fills the contentType parameter of items, and no keys are
        // given, so rows are identified by index.
        lazyListScope.items(size, key = null, PaymentMethodListAccessor(paymentMethods)) { index ->
            val item =
                paymentMethods[index]
            // Every item except the first is separated from the one above by a divider.
            if (index != 0) Divider(
                modifier = Modifier.padding(horizontal = AppDimens.SpaceMidLarge),
                color = LocalAppColors.current.error,
            )
            // With three rows, dividers appear only before indices 1 and 2, making two in all.
            PaymentMethodItem(
                paymentMethodBaseModel = item,
                modifier = Modifier.padding(vertical = AppDimens.SpaceXsAlt2)
            )
        }
    }
}
