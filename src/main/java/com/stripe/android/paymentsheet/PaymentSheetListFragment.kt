/*
 * Composable header for the payment sheet. It shows the select-payment-method title and, when
 * asked, a line with the total amount formatted for its currency.
 */
package com.stripe.android.paymentsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.stripe.android.ui.core.CurrencyFormatter
import com.stripe.android.ui.core.elements.H4Text
import com.stripe.android.ui.core.elements.H6Text

@Composable
internal fun HeaderUI(viewModel: PaymentSheetViewModel, totalVisible: Boolean) {
    // Without keys, remember keeps the amount holder from the first composition, even if a
    // different view model is passed later.
    val amount = remember { viewModel.amount }

    Column {
        H4Text(
            text = stringResource(R.string.stripe_paymentsheet_select_payment_method),
            modifier = Modifier.padding(
                bottom = 2.dp
            )
        )
        // The total line is skipped when totalVisible is false or the amount value is null.
        if (totalVisible)
            amount.value?.let {
                H6Text(
                    stringResource(
                        R.string.stripe_paymentsheet_total_amount,
                        CurrencyFormatter.format(it.value, it.currencyCode)
                    )
                )
            }
    }
}
