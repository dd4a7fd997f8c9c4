/*
 * Groups this package's button composables under one object so callers can reach them through
 * ButtonComponents. Each method calls the top-level composable of the same name, and the Long
 * overloads first turn their colour into a Color.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.model.PrimaryButtonModel
import app.ui.theme.AppTextStyles

/**
 * The button pieces of ButtonComponents.kt under one name, for callers that reach them through
 * it. A colour may come as a Color or as its packed value.
 */
object ButtonComponents {

    @Composable
    fun VerticalSpacer(color: Color) {
        app.ui.components.VerticalSpacer(color)
    }

    @Composable
    fun VerticalSpacer(color: Long) {
        // The Long holds Color's packed bits, not an ARGB number: a value from
        // someColor.value.toLong() gives back the same colour, and toULong keeps the bits of a
        // negative Long.
        app.ui.components.VerticalSpacer(Color(color.toULong()))
    }

    @Composable
    fun ButtonLabels(
        model: PrimaryButtonModel,
        color: Long,
        titleStyle: TextStyle,
        subtitleStyle: TextStyle,
        allCaps: Boolean,
    ) {
        // The colour is read as packed bits, as in the Long VerticalSpacer.
        app.ui.components.ButtonLabels(model, Color(color.toULong()), titleStyle, subtitleStyle, allCaps)
    }

    @Composable
    fun PrimaryButton(
        modifier: Modifier = Modifier,
        model: PrimaryButtonModel,
        titleStyle: TextStyle = AppTextStyles.headingTypography.titleText,
        subtitleStyle: TextStyle = AppTextStyles.bodyTypography.subtitleText,
        iconVisible: Boolean = false,
        haptics: Boolean = false,
    ) {
        // These arguments are passed by position, so their order must match the top-level
        // PrimaryButton.
        app.ui.components.PrimaryButton(modifier, model, titleStyle, subtitleStyle, iconVisible, haptics)
    }

    @Composable
    fun ColoredPrimaryButton(
        modifier: Modifier = Modifier,
        model: PrimaryButtonModel,
        titleStyle: TextStyle = AppTextStyles.headingTypography.titleText,
        subtitleStyle: TextStyle = AppTextStyles.bodyTypography.subtitleText,
        iconVisible: Boolean = false,
    ) {
        // The top-level function names its model primaryButtonModel, and this wrapper has no
        // haptics switch.
        app.ui.components.ColoredPrimaryButton(
            modifier = modifier,
            primaryButtonModel = model,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            iconVisible = iconVisible,
        )
    }
}
