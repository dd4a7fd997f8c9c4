/*
 * Thin composable that passes the image URL and modifier to DriverImage, in the opposite argument
 * order.
 */
package pairing.finalization

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PairingFinalizationContentLambda(
    modifier: Modifier,
    imageUrl: String
) {
    DriverImage(imageUrl, modifier)
}
