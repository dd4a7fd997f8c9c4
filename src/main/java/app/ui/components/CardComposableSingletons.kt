/*
 * Shared composable lambdas for payment-card UI: a chevron icon and two sample contents, each
 * built from a PaymentMethodItemModel wrapping a fixed MessageContent. The two missing-data
 * lambdas differ only in their do-nothing action object and in how they render: showCard, or
 * showModel with index 0.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.payment.methods2.PaymentMethodItemModel
import fi.taksitampere.mobile.R
import app.ui.theme.LocalAppColors

object CardComposableSingletons {
    /**
     * Adds padding_xxsmall after the caller's modifier and tints with the current surface colour.
     * A null contentDescription leaves the chevron out of accessibility output.
     */
    @JvmField
    val `chevronIconContent`: @Composable (modifier: Modifier) -> Unit = { modifier: Modifier ->
        androidx.compose.material.Icon(
            painter = androidx.compose.ui.res.painterResource(id =  fi.taksitampere.mobile.R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = modifier.then(Modifier.padding(dimensionResource(id = R.dimen.padding_xxsmall))),
            tint = LocalAppColors.current.surface
        )
    }

    /**
     * Fixed sample text and an amex icon button, with NoOpLambda as onAction so tapping does
     * nothing.
     */
    @JvmField
    val `missingDataContent`: @Composable () -> Unit = {
        val messageContent =
            MessageContent("id", "text", null, null, "content description", ActionButton(R.drawable.ic_card_amex), null, onAction = NoOpLambda, null, "this Card has missing data - please update")
        showCard(uiState = PaymentMethodItemModel(messageContent, true))
    }
    /**
     * Same sample content but with NoOpSecondaryLambda as onAction, shown as the first item (index
     * 0).
     */
    @JvmField
    val `missingDataDialog`: @Composable () -> Unit = {
        val messageContent =
            MessageContent("id", "text", null, null, "content description", ActionButton(R.drawable.ic_card_amex), null, onAction = NoOpSecondaryLambda, null, "this Card has missing data - please update")
        showModel(uiState = PaymentMethodItemModel(messageContent, true), index = 0)

    }
}
