package map

import androidx.compose.runtime.Composer
import app.map.model.AddressMapMarkerModel
import app.ui.components.runComposable

/**
 * The info card of an address marker (app.map.ui.AnimatedInfoCard) called the way compiled
 * composable code calls it, with the composer and its change flags.
 */
fun AnimatedInfoCard(model: AddressMapMarkerModel, composer: Composer, changed: Int) {
    runComposable(composer) { app.map.ui.AnimatedInfoCard(model) }
}
