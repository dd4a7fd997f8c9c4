package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.PrimaryButtonModel

/** The outlined primary button drawn from its [model] (as the notification permission prompt's "later" calls it). */
@Composable
fun ColoredPrimaryButton(modifier: Modifier = Modifier, model: PrimaryButtonModel) =
    ColoredPrimaryButton(modifier = modifier, primaryButtonModel = model)
