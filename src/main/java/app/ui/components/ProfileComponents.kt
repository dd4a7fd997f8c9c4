package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.PrimaryButtonModel

/** [ColoredPrimaryButton] with its text in [contentColor] and its border (and icon) in [iconTint]. */
@Composable
fun ColoredPrimaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    contentColor: Color,
    iconTint: Color,
) = ColoredPrimaryButton(modifier = modifier, primaryButtonModel = model, textColor = contentColor, borderColor = iconTint)
