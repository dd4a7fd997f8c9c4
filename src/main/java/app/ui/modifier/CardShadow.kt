package app.ui.modifier

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import app.ui.theme.AppDimens

/** The raised look of a card: a small shadow under rounded corners (the card's own clip follows). */
fun Modifier.cardShadow(): Modifier =
    shadow(elevation = AppDimens.SpaceXs, shape = RoundedCornerShape(AppDimens.DialogCornerRadius))
