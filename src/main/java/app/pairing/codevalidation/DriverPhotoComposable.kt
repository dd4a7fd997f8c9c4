/*
 * Passes the nullable image URL and modifier unchanged to DriverPhotoContent.
 */
package app.pairing.codevalidation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DriverPhotoComposable(imageUrl: String?, modifier: Modifier = Modifier) {
    DriverPhotoContent(imageUrl, modifier)
}
