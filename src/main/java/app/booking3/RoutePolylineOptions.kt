package app.booking3

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.ui2.dpToPx
import app.ui2.isContrastSufficient
import app.ui2.resolveThemeAttr
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import location.Coordinates

/**
 * The line of one route segment, from the pair's first point to its second, in the theme's primary
 * colour (its on-surface colour where primary would not stand out from the map's surface).
 */
fun Pair<Coordinates, Coordinates>.toPolylineOptions(context: Context): PolylineOptions {
    val primary = Color(context.resolveThemeAttr(fi.taksitampere.mobile.R.attr.colorPrimary))
    val surface = Color(context.resolveThemeAttr(fi.taksitampere.mobile.R.attr.colorSurface))
    val onSurface = Color(context.resolveThemeAttr(fi.taksitampere.mobile.R.attr.colorOnSurface))
    val color = if (isContrastSufficient(primary, surface)) primary else onSurface
    return PolylineOptions()
        .add(LatLng(first.latitude, first.longitude), LatLng(second.latitude, second.longitude))
        .color(color.toArgb())
        .width(dpToPx(4).toFloat())
        .startCap(RoundCap())
        .endCap(RoundCap())
        .jointType(JointType.ROUND)
}
