/*
 * Renders the driver details screen with fixed sample values, so its layout can be checked without
 * a view model.
 */
package app.elnovia.driverdetails

import androidx.compose.runtime.Composable
import app.model.BadgeModel
import app.model.OptionCellModel
import com.belronex.core.domain.model.payment.DomainCard
import fi.taksitampere.mobile.R
import app.ui.components.ActionButton

/**
 * Preview of the driver details panel with sample data.
 */
@Composable
fun DriverDetailsPreview() {
    // Both options get do-nothing actions, so tapping them does nothing. driverRating is null here
    // rather than the default 0, which exercises the empty rating case. onSelect skips a null
    // method through ?.let and hands any non-null method to IgnoreResultLambda, which discards it.
    DetailScreen(
        title = "Enjoy your trip!",
        subtitle = "Your driver is completing a trip nearby.",
        driverInfo = DriverDetailsInfoModel(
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
        tip = ActionButton(icon = R.drawable.ic_menu_tips, text = "Tip: ", highlightedText = "\$1"),
        list = listOf(
            OptionCellModel(
                resourceId = R.drawable.ic_cancel,
                text = "Cancel",
                badge = BadgeModel(),
                onClick = NoOpAction
            ),
            OptionCellModel(
                resourceId = R.drawable.ic_driver_call,
                text = "Phone",
                badge = BadgeModel(),
                onClick = NoOpHandler
            )
        ),
        paymentMethod = DomainCard(id = "1", number = "1234", brand = DomainCard.Brand.VISA),
        onSelect = { it?.let(IgnoreResultLambda) }
    )
}
