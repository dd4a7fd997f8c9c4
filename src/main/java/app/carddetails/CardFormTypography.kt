package app.carddetails

import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTypography

/** The small caption style (the card form's mandate text): the regular set's caption1. */
val AppTypography.Companion.caption1: TextStyle get() = base.caption1
