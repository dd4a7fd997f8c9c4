/*
 * Shows a driver photo loaded with Coil, clipped to a circle and center-cropped, painting a
 * bundled placeholder drawable while the request loads.
 */
package app.pairing.codevalidation

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fi.taksitampere.mobile.R

@Composable
internal fun DriverPhotoContent(imageUrl: String?, modifier: Modifier = Modifier) {
    // The request is built anew on every recomposition from the current context, and a null
    // imageUrl is passed on as is.
    val img = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .apply {
            crossfade(true)
        }.build()

    val placeholder = painterResource(R.drawable.ic_driver_placeholder)

    AsyncImage(
        model = img,
        contentDescription = null,
        modifier = modifier.clip(CircleShape),
        placeholder = placeholder,
        contentScale = ContentScale.Crop,
    )
}
