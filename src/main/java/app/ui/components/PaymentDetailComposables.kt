/*
 * Provides reusable composable slot lambdas that draw a flight icon and a chevron icon, each
 * taking the Modifier the caller passes and adding its own padding. Each slot is a val on a
 * singleton, so the same lambda instance is handed out every time. Each lambda delegates to a
 * private invokable object. PaymentDetailCard passes these slots to a cell as its start and end
 * content.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.theme.LocalAppColors
import bookingdetails.FlightInfoModel
import fi.taksitampere.mobile.R

object PaymentDetailComposables {

    val PreviewFlightIconSlot: @Composable (Modifier) -> Unit = { PreviewFlightIcon(it) }

    val PreviewChevronSlot: @Composable (Modifier) -> Unit = { PreviewChevronIcon(it) }

    /**
     * Tint is Color.Unspecified, so the drawable keeps its own colors instead of being recolored.
     */
    private object PreviewFlightIcon {
        @Composable
        operator fun invoke(modifier: Modifier) {
            Icon(
                painter = painterResource(R.drawable.ic_flight),
                contentDescription = "",
                modifier = modifier.padding(horizontal = SpaceMd).size(IconXLarge),
                tint = Color.Unspecified
            )
        }
    }

    /**
     * Unlike the flight icon, this one is tinted with the theme's accent color, which is read
     * during composition.
     */
    private object PreviewChevronIcon {
        @Composable
        operator fun invoke(modifier: Modifier) {
            // The padding is appended after the caller's modifier, so anything the caller set is
            // applied first, and this inset sits inside it.
            val m = modifier.padding(SpaceXs)
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = m,
                tint = LocalAppColors.current.accent
            )
        }
    }

    private object PreviewDetailItem {
        @Composable
        operator fun invoke() {
            PaymentDetailWithIcon(
                model = FlightInfoModel(
                    title = "British Airways - BA1326",
                    firstSubtitle = "Arrival 13:00",
                    secondSubtitle = "Terminal 1"
                )
            )
        }
    }

    private object PreviewDetailCard {
        @Composable
        operator fun invoke() {
            PaymentDetailCard(
                model = FlightInfoModel(
                    title = "British Airways - BA1326",
                    firstSubtitle = "Arrival 13:00",
                    secondSubtitle = "Terminal 1",
                    onClick = {}
                )
            )
        }
    }
}
