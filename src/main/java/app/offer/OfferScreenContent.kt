/*
 * Composable entry point that passes the offer screen's option cells, banner, offer cell, payment
 * method and button model unchanged to OfferContent.
 */
package app.offer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.offer2.OfferCellModel
import app.model.BannerModel
import app.model.OptionCellModel
import app.model.PrimaryButtonModel
import app.payment.methods2.PaymentMethodItemModel

@Composable
fun OfferScreenContent(
    modifier: Modifier,
    items: List<OptionCellModel>,
    banner: BannerModel?,
    cellModel: OfferCellModel?,
    paymentMethod: PaymentMethodItemModel?,
    summary: PrimaryButtonModel?
) {
    // Null models are forwarded as null.
    OfferContent(modifier, items, banner, cellModel, paymentMethod, summary)
}
