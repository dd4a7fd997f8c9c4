package app.elnovia.driverdetails

import androidx.compose.runtime.Composable
import app.model.BadgeModel
import app.model.OptionCellModel
import app.payment.methods.CardBrand
import com.belronex.core.domain.model.payment.DomainCard
import fi.taksitampere.mobile.R
import message.MessageContent

/**
 * Preview of the driver details panel with sample data.
 */
@Composable
fun DriverDetailsPreview() {
    // Sample values only; the option actions and selection callback are no-op objects, so
    // interacting with the preview has no effect.
    DetailScreen(
        title = "Enjoy your trip!",
        subtitle = "Your driver is completing a trip nearby.",
        driver = DriverDetailsInfoModel(
            eta = 1,
            driverName = "Travis Bickle",
            driverFirstName = "Travis",
            driverLastName = "Bickle",
            driverImageUrl = "https://assets.example/images/driver.png",
            driverRating = null,
            vehicleId = "Vehicle ID: 12345",
            vehicleInfo = "Skoda Octavia - Black",
            driverId = "Driver ID: 679764"
        ),
        tip = MessageContent(label = "Tip: ", value = "\$1"),
        options = listOf(
            OptionCellModel(
                iconResId = R.drawable.ic_cancel,
                textResId = "Cancel",
                badge = BadgeModel(),
                action = NoOpAction
            ),
            OptionCellModel(
                iconResId = R.drawable.ic_driver_call,
                textResId = "Phone",
                badge = BadgeModel(),
                action = NoOpHandler
            )
        ),
        driverPayment = DomainCard(id = "1", lastFourDigits = "1234", brand = CardBrand.VISA),
        onDriverSelect = IgnoreResultLambda
    )
}
