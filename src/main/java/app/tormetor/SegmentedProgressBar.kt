/*
 * Draws a row of equal-width segments: those before filledSegments are full, the one at
 * filledSegments pulses, and later ones are empty. Each segment is an AnimatedProgressBar holding
 * its own fill and alpha as remembered state. It restarts a coroutine whenever its target progress
 * changes. While progress stays strictly between 0 and 1, it repeatedly sweeps the fill from 0 to
 * 1 and then fades the color out. At exactly 1 it finishes the fill and ends opaque; any other
 * value fades it out.
 */
package app.tormetor

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import app.ui.theme.LocalAppColors

@Composable
fun AnimatedProgressBar(
    modifier: Modifier =
        Modifier,
    progress: Float = 0.5f,
    segmentIndex: StrokeCap = StrokeCap.Round,
) {
    var currentProgress by remember {
        mutableStateOf(0F)
    }
    var alphaAnimation by remember {
        mutableStateOf(0F)
    }
    // Keyed on progress, so a new target cancels the running loop and continues from the current
    // fill and alpha.
    LaunchedEffect(progress) {
        if (progress > 0F && progress < 1F) {
            currentProgress = 0F
            alphaAnimation = 1F
        }
        // A partly filled segment keeps pulsing until its progress changes
        while (progress > 0F && progress < 1F) {
            alphaAnimation = 1F
            // Each half of the pulse takes 101 steps of at least 5 ms, so roughly half a second to
            // fill and another to fade.
            for (i in 0..100) {
                currentProgress = i / 100F
                delay(5)
            }
            for (i in 100.downTo(0)) {
                alphaAnimation = i / 100F
                delay(5)
            }
        }
        if (progress == 1F) {
            // For example, a bar cancelled at fill 0.37 steps from 37 to 100 at 1 ms each, then is
            // pinned full and opaque.
            for (i in (currentProgress * 100).toInt()..100) {
                currentProgress = i / 100F
                delay(1)
            }

            currentProgress = 1F
            alphaAnimation = 1F
        } else {
            // For 0 or any value outside 0..1, the fill is left where it was and only the alpha
            // fades to zero.
            for (i in (alphaAnimation * 100).toInt().downTo(0)) {
                alphaAnimation = i / 100F
                delay(1)
            }
        }
    }

    LinearProgressIndicator(
        progress = currentProgress,
        modifier = modifier,
        color = LocalAppColors.current.primary.copy(alpha = alphaAnimation),
        strokeCap = segmentIndex,
    )
}

@Composable
fun SegmentedProgressBar(
    modifier: Modifier =
        Modifier,
    segmentCount: Int = 4,
    filledSegments: Int = 0,
) {
    Row(
        modifier =
            modifier,
        horizontalArrangement =
            Arrangement.Start,
        verticalAlignment =
            Alignment.CenterVertically,
    ) {
        // With 4 segments and filledSegments 2: indices 0 and 1 are full, 2 pulses and 3 is empty;
        // a filledSegments of 4 or more fills all segments.
        repeat(segmentCount) { index ->
            val progress =
                when {
                    index < filledSegments -> 1f
                    index > filledSegments -> 0f
                    else -> 0.5f
                }

            AnimatedProgressBar(
                modifier =
                    Modifier
                        .weight(1f)
                        .height(
                            8.dp,
                        ),
                progress = progress,
                segmentIndex = StrokeCap.Round,
            )

            // The gap goes only between segments, never after the last one.
            if (index != segmentCount - 1) {
                Spacer(
                    modifier =
                        Modifier
                            .width(5.dp),
                )
            }
        }
    }
}
