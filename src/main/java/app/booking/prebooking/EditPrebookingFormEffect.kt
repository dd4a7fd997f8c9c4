/*
 * Scrolls a Compose scroll state so that a layout's top edge, measured in its parent's
 * coordinates, becomes the scroll position.
 */
package app.booking.prebooking

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.math.roundToInt

/**
 * A layout with no parent falls back to Offset.Zero and scrolls to position 0.
 */
internal class EditPrebookingFormEffect(private val scrollState: ScrollState, private val layoutCoordinates: LayoutCoordinates) {suspend fun scrollToFocusedField() {val position = (layoutCoordinates.parentLayoutCoordinates?.localPositionOf(layoutCoordinates, Offset.Zero) ?: Offset.Zero).y.roundToInt()
    scrollState.animateScrollTo(position)
}
}
