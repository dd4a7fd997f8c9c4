/*
 * Lays out the prebooking body inside a ConstraintLayout, with a details block above a row of two
 * buttons pinned to the bottom. The details stretch from the parent's top to the buttons' top
 * using fillToConstraints, so they take whatever height the buttons leave.
 */
package app.booking.prebooking

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.offer2.OfferCellModel
import app.payment.methods.PaymentMethod2
import app.ui.theme.AppDimens
import app.model.BannerModel
import app.model.InputFieldModel
import app.model.AddressInputFieldModel
import app.model.PrimaryButtonModel
import bookingdetails.FlightInfoModel

@Composable
fun ConstraintLayoutScope.PrebookingContentBlock(
    prebooking: PaymentMethod2,
    header: BannerModel,
    details: InputFieldModel,
    items: List<AddressInputFieldModel>,
    flightInfo: FlightInfoModel,
    offer: OfferCellModel,
    title: String,
    onAction: (PaymentMethod2) -> Unit,
    leading: PrimaryButtonModel,
    trailing: PrimaryButtonModel,
) {
    // Both references come from this scope, so each child can be constrained against the other.
    val (detailsRef, buttonsRef) = createRefs()

    // The details fill the space between the top of the layout and the buttons.
    PrebookingDetails(
        Modifier.constrainAs(detailsRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(buttonsRef.top)
            height = Dimension.fillToConstraints
        },
        prebooking,
        header,
        details,
        items,
        flightInfo,
        offer,
        title,
        onAction
    )
    DetailRow(
        Modifier
            .padding(top = AppDimens.spacing)
            .constrainAs(buttonsRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // Only the bottom is linked, so the row's height comes from its own content.
                bottom.linkTo(parent.bottom)
            },
        leading,
        trailing
    )
}
