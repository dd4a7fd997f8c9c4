/*
 * Composables that split the screen vertically into a top pane and a bottom pane. TwoPaneLayout
 * draws the background and padding, reserves a weighted gap at the top, and hands the rest to
 * PaneColumn. PaneColumn stacks the top content, then a flexible spacer, then the bottom content,
 * so the bottom pane sits at the lower edge.
 */
package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppDimens
import app.ui.theme.LocalColorScheme

@Composable
fun TwoPaneLayout(
    backgroundColor: Color? = null,
    topContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit
) {

    // Determine which background color to use
    val bckColor = backgroundColor ?: MaterialTheme.colors.background

    // A null backgroundColor falls back to the theme background; the padding is applied after the
    // background, so the color also fills the padded border.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bckColor)
            .padding(AppDimens.SpaceMediumAlt2)
    ) {

        // Weights split the leftover height in proportion among weighted children (0.1 : 0.8), so
        // with 900dp free this spacer gets 100dp and the pane 800dp.
        Spacer(modifier = Modifier.weight(0.1f))

        PaneColumn(
            modifier = Modifier
                .weight(0.8f),
            topContent = topContent,
            bottomContent = bottomContent
        )
    }

}

@Composable
fun PaneColumn(
    modifier: Modifier = Modifier,
    topContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.fillMaxHeight(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            topContent()
        }

        // Weight 1f takes all height the two panes leave unused, pushing bottomContent down; if
        // the panes already overflow, it shrinks to zero.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.Transparent)
        )

        // The bottom pane
        bottomContent()
    }
}
