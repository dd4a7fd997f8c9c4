package app.ui.widgets

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.FeesInfoRow
import app.ui.components.ActionableTextButton as ComponentsActionableTextButton

/**
 * The text button of a [FeesInfoRow] (app.ui.components.ActionableTextButton); it is greyed out and
 * does nothing when neither [enabled] nor the row itself is enabled.
 */
@Composable
fun ActionableTextButton(
    modifier: Modifier = Modifier,
    actionableTextModel: FeesInfoRow,
    enabled: Boolean = true,
) {
    val active = enabled && actionableTextModel.enabled
    ComponentsActionableTextButton(
        modifier = modifier,
        actionableTextModel = if (active) actionableTextModel else actionableTextModel.copy(onClick = {}),
        color = if (active) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.38f),
    )
}
