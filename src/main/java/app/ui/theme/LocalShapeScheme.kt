package app.ui.theme

import androidx.compose.material.Shapes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape

/** The app's shapes as a composition local (the material shapes the theme gives). */
val LocalShapeScheme = staticCompositionLocalOf { AppSpacing.defaultPaddings }

/** The corner shape of cards and buttons: the medium shape. */
val Shapes.cornerShape: Shape get() = medium
