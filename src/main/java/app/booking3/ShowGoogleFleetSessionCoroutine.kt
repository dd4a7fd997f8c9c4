/*
 * Styles and attaches a journey-sharing session on the booking map. It pads the map and then
 * returns null when the model has no session. It returns Unit early when consumerController is
 * null. Otherwise it fills the numbered polyline and marker style slots on the controller's style
 * object and then shows the session. A caller can tell a missing session only by the null result.
 */
package app.booking3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import fi.taksitampere.mobile.R
import app.map.ui.createBitmapDescriptor
import app.map.model.MapModel
import app.ui2.dpToPx
import app.ui2.isContrastSufficient
import app.ui2.resolveThemeAttr

internal suspend fun BookingActivity.showGoogleFleetSession(mapModel: MapModel): Unit? {
    updateMapPadding(true)
    val googleSession = mapModel.googleFleetSession?.journeySharingSession ?: return null
    if (consumerController == null) return Unit
    updateMapPadding(true)

    // --- Polyline styles ---
    val styleOptions = raltaRaController.consumerMapStyle
    val primayBLColor= Color(resolveThemeAttr(R.attr.colorPrimary))
    val surfaceColor=Color(resolveThemeAttr(R.attr.colorSurface))
    // The primary colour is used only when it contrasts enough with the surface colour. Otherwise
    // the on-surface colour is used, so the line stays readable against the surface.
    val polyColor =
        if (isContrastSufficient(primayBLColor, surfaceColor)) primayBLColor else Color(resolveThemeAttr(
            R.attr.colorOnSurface
        ))

    // Polyline type 1 is drawn 6 dp wide, converted to pixels, with round caps at both ends and
    // round joints.
    styleOptions.setPolylineStyleOptions(
        1,
        PolylineOptions()
            .color(polyColor.toArgb())
            .width(6.dpToPx())
            .startCap(RoundCap())
            .endCap(RoundCap())
            .jointType(JointType.ROUND)
            .visible(true)
    )

    // Hide polyline type 2
    styleOptions.setPolylineStyleOptions(
        2,
        PolylineOptions().visible(false)
    )

    // marker type 1 reuses the icon of pickupMarkerOptions
    pickupMarkerOptions?.let {
        // This slot is set only when pickupMarkerOptions is non-null. The 0.5, 0.5 anchor centres
        // the icon on its map position.
        styleOptions.setMarkerStyleOptions(
            1,
            MarkerOptions()
                .icon(it.icon)
                .visible(true)
                .anchor(0.5f, 0.5f)
        )
    }

    // pickup marker
    styleOptions.setMarkerStyleOptions(
        2,
        MarkerOptions()
            .icon(createBitmapDescriptor(R.drawable.ic_pickup_marker, this))
            .visible(true)
    )

    // destination marker
    styleOptions.setMarkerStyleOptions(
        3,
        MarkerOptions()
            .icon(createBitmapDescriptor(R.drawable.ic_destination_marker, this))
            .visible(true)
    )


    // intermediate destination
    styleOptions.setMarkerStyleOptions(
        4,
        MarkerOptions()
            .icon(createBitmapDescriptor(R.drawable.ic_via_marker, this))
            .visible(true)
    )




    // --- Attach the session to the map ---
    raltaRaController.showSession(googleSession)
    // Unit is also returned when consumerController is null, so Unit does not prove that a session
    // was shown.
    return Unit
}
