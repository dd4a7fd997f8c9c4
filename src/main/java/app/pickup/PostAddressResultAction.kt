/*
 * Builds a chip from the given drawable and posts it to primaryBanner; tapping the chip runs
 * SelectAddressAction with the same view model and delivery source.
 */
package app.pickup

import app.booking.DeliveryType
import app.model.ChipModel
import app.model.DrawableResourceImageModel

class PostAddressResultAction(
    private val pickupViewModel: PickupViewModel,
    private val deliveryChip: DrawableResourceImageModel,
    private val addressSource: DeliveryType
) : () -> Unit {

    override fun invoke() {
        val ixbeRiaChip = ChipModel(deliveryChip,
            onClick = SelectAddressAction(pickupViewModel, addressSource))
        pickupViewModel.primaryBanner.postValue(ixbeRiaChip)
    }
}
