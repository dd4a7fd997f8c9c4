package app.ui.components

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.model.PrimaryButtonModel
import app.ui.theme.AppTextStyles

/**
 * The outlined (secondary) button of a [PrimaryButtonModel]: its title, or a spinner while
 * loading; hidden when the model is not visible.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    textStyle: TextStyle = AppTextStyles.headingTypography.bodyText,
    isLoading: Boolean = model.isLoading,
) {
    if (!model.isVisible) return
    OutlinedButton(
        modifier = modifier,
        enabled = model.isEnabled && !isLoading,
        onClick = model.onClick,
    ) {
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            Text(text = model.title, style = textStyle, color = MaterialTheme.colors.primary)
        }
    }
}
