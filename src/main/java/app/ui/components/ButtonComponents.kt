/*
 * Draws the app's pill-shaped Material buttons from button models, with optional press vibration
 * and a loading state. PrimaryButton, ColoredPrimaryButton and ModelButton each pick colors and
 * border settings, then hand off to ButtonWithHaptics, which handles visibility, enablement, the
 * click path and the swap between the loading indicator and the labels. ButtonLabels draws the
 * title and optional subtitle, and vibrateOnClick chooses the vibrator and pattern by Android API
 * level. ActionableTextButton stands apart: it builds its own Button straight from a FeesInfoRow.
 */
package app.ui.components

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.model.PrimaryButtonModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalColorScheme

/**
 * Click handling and the enabled state come straight from actionableTextModel. When hasIcon is
 * true, the label is drawn with a line through it.
 */
@Composable
fun ActionableTextButton(
    modifier: Modifier = Modifier,
    actionableTextModel: FeesInfoRow,
    color: Color = MaterialTheme.colors.primary,
    textStyle: TextStyle = AppTextStyles.headingTypography.bodyText,
    hasIcon: Boolean = false
) {
    Button(
        modifier = modifier,
        onClick = actionableTextModel.onClick,
        enabled = actionableTextModel.enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(backgroundColor = color)
    ) {
        // The label color comes from the theme's onPrimary, not from the color argument, which
        // only sets the background.
        val textColor = MaterialTheme.colors.onPrimary
        Text(
            text = actionableTextModel.text,
            color = textColor,
            textDecoration = if (hasIcon) TextDecoration.LineThrough else null,
            style = textStyle
        )
    }
}

/**
 * The Button is enabled only when model.isEnabled is true and model.isLoading is false, so taps
 * cannot reach model.onClick while loading. Vertical padding of AppDimens.SpaceHalfLarge is added
 * to the caller's modifier.
 */
@Composable
fun ButtonWithHaptics(
    modifier: Modifier = Modifier,
    model: PrimaryButtonModel,
    colors: ButtonColors,
    textColor: Color,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle = AppTextStyles.bodyTypography.subtitleText,
    iconVisible: Boolean,
    hasBorder: Boolean = false,
    borderColor: Color = MaterialTheme.colors.primary,
    haptics: Boolean = false
) {
    val context = LocalContext.current
    // When isVisible is false, nothing is emitted and the button takes up no layout space.
    if (model.isVisible) {
        // Elevation is zero in the default, pressed and disabled states, so the button stays flat.
        // The border is drawn only when hasBorder is true.
        Button(
            onClick = {
                if (haptics) {
                    // The vibration starts before model.onClick runs, using the Context captured
                    // during composition.
                    vibrateOnClick(context)
                }

                model.onClick()
            },
            colors = colors,
            modifier = modifier.padding(vertical = AppDimens.SpaceHalfLarge),
            enabled = model.isEnabled && !model.isLoading,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp
            ),
            shape = CircleShape,
            border = if (hasBorder) BorderStroke(width = 1.dp, color = borderColor) else null
        ) {
            // Swaps between the progress indicator and the labels as the loading state changes
            AnimatedContent(targetState = model.isLoading, label = "") { isLoading ->
                if (isLoading) {
                    VerticalSpacer(textColor)
                } else {
                    // iconVisible is passed as ButtonLabels' allCaps. When true, the title and
                    // subtitle are uppercased; otherwise they go through toDisplayText.
                    ButtonLabels(model, textColor, titleStyle, subtitleStyle, iconVisible)
                }
            }
        }
    }
}

/**
 * Fills the button with the theme's primary color and draws the text in onPrimary, with no border.
 * Haptics are off unless the caller turns them on.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    primaryButtonModel: PrimaryButtonModel,
    titleStyle: TextStyle = AppTextStyles.headingTypography.titleText,
    subtitleStyle: TextStyle = AppTextStyles.bodyTypography.subtitleText,
    iconVisible: Boolean = false,
    haptics: Boolean = false
) {
    val colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)
    val textColor = MaterialTheme.colors.onPrimary
    ButtonWithHaptics(
        modifier = modifier,
        model = primaryButtonModel,
        colors = colors,
        textColor = textColor,
        titleStyle = titleStyle,
        subtitleStyle = subtitleStyle,
        iconVisible = iconVisible,
        haptics = haptics
    )
}

/**
 * Always passes hasBorder = true. With the default transparent fill, the button shows as an
 * outline with primary-colored text. This wrapper has no haptics parameter, so it never vibrates.
 */
@Composable
fun ColoredPrimaryButton(
    modifier: Modifier = Modifier,
    primaryButtonModel: PrimaryButtonModel,
    color: Color = Color.Transparent,
    textColor: Color = MaterialTheme.colors.primary,
    borderColor: Color = MaterialTheme.colors.primary,
    titleStyle: TextStyle = AppTextStyles.headingTypography.titleText,
    subtitleStyle: TextStyle = AppTextStyles.bodyTypography.subtitleText,
    iconVisible: Boolean = false
) {
    ButtonWithHaptics(
        modifier = modifier,
        model = primaryButtonModel,
        colors = ButtonDefaults.buttonColors(backgroundColor = color),
        textColor = textColor,
        titleStyle = titleStyle,
        subtitleStyle = subtitleStyle,
        iconVisible = iconVisible,
        hasBorder = true,
        borderColor = borderColor
    )
}

@Composable
fun <T> ModelButton(
    modifier: Modifier = Modifier,
    model: ReasonItem<T>
) {
    val colorScheme = LocalColorScheme.current

    // While selected, both the text and background colors switch together, and the border below is
    // dropped.
    val textColor = if (model.isSelected) colorScheme.onSurface
    else colorScheme.onError

    val backgroundColor = if (model.isSelected) colorScheme.primaryVariant
    else colorScheme.primary

    // Builds a new PrimaryButtonModel that carries only the title and a click handler. The click
    // passes model.reason back through onSelected, so the caller learns which item was chosen.
    ButtonWithHaptics(
        modifier = modifier,
        model = PrimaryButtonModel(
            title = model.title,
            onClick = { model.onSelected(model.reason) }
        ),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
        textColor = textColor,
        titleStyle = AppTextStyles.headingTypography.labelText,
        iconVisible = false,
        hasBorder = !model.isSelected,
        borderColor = colorScheme.surface
    )
}

@Composable
fun ButtonLabels(
    model: PrimaryButtonModel,
    color: Color,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    allCaps: Boolean
) {
    // Labels are stacked from the top and centered horizontally.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = if (allCaps) model.title.uppercase() else model.title.toDisplayText(),
            color = color,
            style = titleStyle
        )

        // A subtitle line is emitted only when subtitle is non-null.
        model.subtitle?.let {
            Text(
                text = if (allCaps) it.uppercase() else it.toDisplayText(),
                color = color,
                style = subtitleStyle
            )
        }
    }
}

@Composable
fun VerticalSpacer(height: Color) {
    // Shown in place of the labels while loading. It passes the color and 10f on to
    // LoadingAnimation.
    LoadingAnimation(height, 10f)
}

private fun vibrateOnClick(context: Context) {
    val vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 the vibrator comes from VibratorManager's defaultVibrator. Older
            // versions fetch Vibrator directly.
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    // Stops any vibration still running, so rapid taps restart the pattern instead of continuing
    // the previous one.
    vibrator.cancel()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Waveform timings alternate off and on, starting with off: wait 200 ms, vibrate 200 ms,
        // pause 400 ms, vibrate 400 ms. A repeat index of -1 plays the pattern once, about 1200 ms
        // in total.
        val vibrationPattern = arrayOf(200L, 200L, 400L, 400L)
        val vibrationEffect = VibrationEffect.createWaveform(vibrationPattern.toLongArray(), -1)
        vibrator.vibrate(vibrationEffect)
    } else {
        // Before API 26 waveform effects are unavailable, so a single 50 ms pulse is used instead.
        vibrator.vibrate(50)
    }
}
