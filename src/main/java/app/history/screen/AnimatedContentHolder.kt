package app.history.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppDimens

object AnimatedContentHolder {
	/**
	 * Draws a Spacer filled with the given color, sized with AppDimens.SpaceSmallAlt3.
	 */
	val contentLambda: @Composable AnimatedContentScope.(Color) -> Unit = { color ->
		Spacer(
			modifier = androidx.compose.foundation.layout.e_2.g(
				androidx.compose.foundation.layout.e_2.h(
					androidx.compose.foundation.c_2.c(
						ga.AnalyticsClientRegistry.L(Modifier, j0.g_2.a()),
						color
					),
					AppDimens.SpaceSmallAlt3
				)
			)
		)
	}
}
