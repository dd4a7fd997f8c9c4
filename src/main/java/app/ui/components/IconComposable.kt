package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.components.ActionButton
import n0.c2
import n0.j0

class IconComposable(
    val iconSource: ActionButton,
) {
    @Composable
    operator fun invoke() {
        // The icon has no content description and is tinted with a color from the current
        // composition local.
        c2.a(
            d2.d.a(iconSource.iconRes),
            null,
            tint = j0.a.current.g(),
        )
    }
}
