package app.passenger.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.components.ActionButton
import app.ui.theme.AppColorScheme
import app.ui.theme.AppTypography

/** An icon button's drawable, under the name the tooltip screen reads it by. */
val ActionButton.drawableRes: Int get() = icon

/** An icon button's size (null: the icon's own), under the name the tooltip screen reads it by. */
val ActionButton.size: Dp? get() = iconSize

/** The scheme's colour of primary text, under the name the tooltip screen reads it by. */
val AppColorScheme.textPrimary: Color get() = primaryText

/** A set's regular body text, under the name the tooltip screen reads it by. */
val AppTypography.regular: TextStyle get() = bodyText
