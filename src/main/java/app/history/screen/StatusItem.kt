/*
 * Base for the trip status labels: each supplies composable text and color, and may replace the
 * subHead style and the SpaceSmallAlt3 padding on all sides.
 */
package app.history.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppDimens

abstract class StatusItem(
	val text: @Composable () -> String,
	val color: @Composable () -> Color,
	val style: @Composable () -> TextStyle = DefaultStyleProvider,
	val modifier: Modifier = Modifier.padding(AppDimens.SpaceSmallAlt3)
)
