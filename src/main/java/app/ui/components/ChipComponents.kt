package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.BadgeModel
import app.model.ChipModel
import app.model.UrlImageModel
import app.ui.theme.AppDimens
import app.ui.theme.LocalColorScheme
import coil.compose.AsyncImagePainter

/**
 * The raised, rounded surface a bottom-sheet chip sits on.
 */
@Composable
fun BottomSheetSurface(
    modifier: Modifier = Modifier,
    color: Color,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = color,
        elevation = AppDimens.buttonElevation,
        content = content,
    )
}

/**
 * An icon-only chip: the chip's image with its badge over the top end corner.
 */
@Composable
fun ChipIconContent(model: ChipModel) {
    ModelIconWithLambda(color = MaterialTheme.colors.error, model = model.badge) {
        ActionIcon(modifier = Modifier.size(AppDimens.IconSize), model = model.image)
    }
}

/**
 * The inside of a chip button: the chip's image followed by its badge. With [alwaysUseInsets]
 * the content keeps the chip's inner padding; without it, it fills the button edge to edge.
 */
@Composable
fun ChipButtonContent(model: ChipModel, alwaysUseInsets: Boolean) {
    val insets = if (alwaysUseInsets) {
        Modifier.padding(horizontal = AppDimens.SpaceMedium, vertical = AppDimens.SpaceSmall)
    } else {
        Modifier
    }
    Row(modifier = insets, verticalAlignment = Alignment.CenterVertically) {
        ActionIcon(modifier = Modifier.size(AppDimens.IconSize), model = model.image)
        ModelIcon(modifier = Modifier.padding(start = AppDimens.SpaceXs), color = MaterialTheme.colors.error, model = model.badge)
    }
}

/**
 * Reports a failed load of a URL image to the image model's own error callback.
 */
class ActionClickHandler(private val model: UrlImageModel) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(error: AsyncImagePainter.State.Error) {
        model.onError()
    }
}

/**
 * A round, outlined container for an icon, with [badge] over its top end corner.
 */
@Composable
fun IconContainer(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    badge: BadgeModel = BadgeModel(),
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .size(AppDimens.buttonHeight)
                .background(backgroundColor, CircleShape)
                .border(1.dp, LocalColorScheme.current.divider, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
        ModelIcon(modifier = Modifier.align(Alignment.TopEnd), color = MaterialTheme.colors.error, model = badge)
    }
}
