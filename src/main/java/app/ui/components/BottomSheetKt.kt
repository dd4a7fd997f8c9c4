/*
 * Renders a chip model as a padded bottom-sheet surface that holds either an icon button or a
 * full-width styled button, plus small helpers for a minimum-amount label, a circular content
 * column and an image loaded from a URL or a drawable resource. LiveDataBottomSheet observes
 * LiveData and hands each non-null value to BottomSheetContent, which passes its shape and flags
 * on unchanged and picks the button kind from the model. Colors are read from MaterialTheme and
 * LocalColorScheme, so these composables take whatever theme encloses them.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import fi.taksitampere.mobile.R
import app.model.ChipModel
import app.model.DrawableResourceImageModel
import app.model.ImageModel
import app.model.UrlImageModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTypography
import app.ui.theme.LocalColorScheme
import app.ui.theme.resolveTextStyle
import coil.compose.AsyncImage
import java.util.Locale

@Composable
fun LiveDataBottomSheet(
    liveData: LiveData<ChipModel>,
    shape: Shape = CircleShape,
    alwaysUseInsets: Boolean = true,
    tintButtonItems: Boolean = false,
    isDismissOnOutsideClick: Boolean = false
) {
    // observeAsState has a null initial value here, so nothing is drawn until the LiveData holds a
    // value, and each new emission recomposes the sheet.
    val chipModel = liveData.observeAsState().value

    // A null value renders nothing at all, so the sheet vanishes rather than showing an empty
    // surface.
    if(chipModel != null) {
        BottomSheetContent(chipModel, shape, alwaysUseInsets, tintButtonItems, isDismissOnOutsideClick)
    }
}

@Composable
fun BottomSheetContent(
    model: ChipModel,
    shape: Shape = CircleShape,
    alwaysUseInsets: Boolean = true,
    tintButtonItems: Boolean = false,
    isDismissOnOutsideClick: Boolean = false
) {
    val sheetModifier = Modifier.padding(AppDimens.sheetSpacing)

    BottomSheetSurface(
        modifier = sheetModifier,
        color = LocalColorScheme.current.sheetBackground
    ) {
        // The icon-only path ignores shape, alwaysUseInsets, tintButtonItems and
        // isDismissOnOutsideClick.
        if(model.iconOnly) {
            IconButton(onClick = model.onClick) {
                ChipIconContent(model)
            }
        } else {
            // Default elevation when requested, otherwise a flat button
            val elevation = if(isDismissOnOutsideClick) ButtonDefaults.elevation() else ButtonDefaults.elevation(defaultElevation = 0.dp)
            val buttonModifier = Modifier.padding(bottom = AppDimens.buttonSpacing)
            // This value becomes the button's background color: tintButtonItems true makes it
            // transparent, false uses the theme's secondary color.
            val textColor = if(tintButtonItems) Color.Transparent else MaterialTheme.colors.secondary

            Button(
                onClick = model.onClick,
                modifier = buttonModifier,
                elevation = elevation,
                shape = shape,
                colors = ButtonDefaults.buttonColors(backgroundColor = textColor),
                contentPadding = PaddingValues(0.dp)
            ) {
                ChipButtonContent(model, alwaysUseInsets)
            }
        }
    }
}

@Composable
fun MinAmountText(price: Int) {
    // Uppercasing with Locale.ROOT keeps the label the same on every device locale, so a lowercase
    // i never turns into a dotted capital.
    val strMin = stringResource(R.string.generic_min).uppercase(Locale.ROOT)

    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The price is shown as a bare integer, so 15 displays as "15" above the label.
        Text(
            text = price.toString(),
            color = MaterialTheme.colors.onPrimary,
            style = resolveTextStyle(AppTypography.accent.number)
        )
        Text(
            text = strMin,
            color = MaterialTheme.colors.onPrimary,
            style = resolveTextStyle(AppTypography.base.label)
        )
    }
}

@Composable
fun ContentColumn(modifier: Modifier = Modifier, bottomPadding: Dp = AppDimens.contentSpacing, content: @Composable () -> Unit) {
    val background = MaterialTheme.colors.primary
    val backgroundShape = CircleShape
    // The background is applied before the padding, so the bottom padding lies inside the circular
    // background.
    val backgroundModifier = modifier.background(background, backgroundShape)

    Column(modifier = backgroundModifier.padding(bottom = bottomPadding),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        content()
    }
}

@Composable
fun ActionIcon(modifier: Modifier = Modifier, model: ImageModel, tint: Color? = null) {
    // Only two ImageModel types are matched; any other type renders nothing.
    when(model) {
        is UrlImageModel -> {
            // The tint argument is not applied to URL-loaded images.
            AsyncImage(
                model = model.url,
                contentDescription = model.contentDescription,
                modifier = modifier,
                onError = ActionClickHandler(model)
            )
        }
        is DrawableResourceImageModel -> {
            Image(
                painter = painterResource(model.resId),
                contentDescription = model.contentDescription,
                modifier = modifier,
                colorFilter = if(tint != null) ColorFilter.tint(tint, BlendMode.SrcIn) else null,
            )
        }
    }
}
