/*
 * Builds Google Maps marker options for a driver: the icon is the bundled car drawable when no
 * image URL is given, otherwise an image loaded through Coil. Either bitmap is scaled so its
 * longer side matches car_map_icon_size, centred on the position and rotated when a rotation is
 * supplied. A missing icon yields null instead of options.
 */
package app.map.marker

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import fi.taksitampere.mobile.R
import location.Coordinates
import kotlin.math.max

class DriverMapMarkerOptions(private val context: BookingActivity) {
    /**
     * Null if the drawable cannot be loaded, which makes createDriverMapMarkerOptions return null.
     */
    private val carIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_driver_car)?.toBitmap()
    }
    private val imageLoader by lazy {
        Coil.imageLoader(context)
    }

    /**
     * The context parameter shadows the constructor's activity: resources and the image request
     * use it, while carIcon and imageLoader use the activity.
     */
    suspend fun createDriverMapMarkerOptions(context: Context, position: Coordinates, rotation: Float?, imgUrl: String?): MarkerOptions? {
        val icon = if (imgUrl == null) {
            carIcon
        } else {
            downloadIcon(context, imgUrl)
        }
        return if (icon != null) {
            val markerOptions = MarkerOptions()
                .position(LatLng(position.latitude, position.longitude))
            // For example, a 96 px dimension and a 200×100 icon give a ratio of 0.48 and a 96×48
            // bitmap, keeping the aspect ratio.
            val scaleRatio = context.resources.getDimension(R.dimen.car_map_icon_size) / max(icon.width, icon.height)
            val scaledIcon = Bitmap.createScaledBitmap(
                icon, (icon.width * scaleRatio).toInt(), (icon.height * scaleRatio).toInt(), false)
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(scaledIcon))
                .anchor(0.5f, 0.5f).also { if (rotation != null) it.rotation(rotation) }
        } else {
            null
        }
    }

    suspend fun downloadIcon(context: Context, imgUrl: String): Bitmap? {
        val request = ImageRequest.Builder(context)
        request.data(imgUrl)
        request.error(R.drawable.ic_driver_car)
        // Asks Coil for a software bitmap rather than a hardware one, for the later rescaling and
        // conversion.
        request.allowHardware(false)
        val imageRequest = request.build()

        // A null drawable gives null.
        return imageLoader.execute(imageRequest).drawable?.toBitmap()
    }
}
