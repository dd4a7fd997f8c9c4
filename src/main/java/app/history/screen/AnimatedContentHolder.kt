/*
 * Holds a composable content block, run inside an animated-content scope, that draws a small
 * filled circle in whatever color it is given.
 */
package app.history.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppDimens

object AnimatedContentHolder {
	/**
	 * Clipping comes before background, so the fill is cut to the circle; size with one value
	 * makes width and height both SpaceSmallAlt3.
	 */
	val contentLambda: @Composable AnimatedContentScope.(Color) -> Unit = { color ->
		Spacer(
			modifier = Modifier.clip(CircleShape).background(color).size(AppDimens.SpaceSmallAlt3).wrapContentSize()
		)
	}
}
