package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.LiveData
import app.model.ChipModel

/*
 * The bottom sheet chips called the way compiled composable code calls them: with the composer,
 * the change flags and the mask of the arguments left at their defaults (bit n + 1 for the n-th
 * argument after the first). Used by content written as plain (Composer, Int) functions.
 */

fun LiveDataBottomSheet(
    liveData: LiveData<out ChipModel?>,
    shape: Shape?,
    alwaysUseInsets: Boolean,
    tintButtonItems: Boolean,
    isDismissOnOutsideClick: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val chips = liveData as LiveData<ChipModel>
    val insets = if (defaults and 0b100 != 0) true else alwaysUseInsets
    val tint = if (defaults and 0b1000 != 0) false else tintButtonItems
    val dismiss = if (defaults and 0b10000 != 0) false else isDismissOnOutsideClick
    val sheetShape = shape.takeIf { defaults and 0b10 == 0 }
    runComposable(composer) {
        if (sheetShape != null) {
            LiveDataBottomSheet(chips, sheetShape, insets, tint, dismiss)
        } else {
            LiveDataBottomSheet(chips, alwaysUseInsets = insets, tintButtonItems = tint, isDismissOnOutsideClick = dismiss)
        }
    }
}

fun BottomSheetContent(
    model: ChipModel,
    shape: Shape?,
    alwaysUseInsets: Boolean,
    tintButtonItems: Boolean,
    isDismissOnOutsideClick: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val insets = if (defaults and 0b100 != 0) true else alwaysUseInsets
    val tint = if (defaults and 0b1000 != 0) false else tintButtonItems
    val dismiss = if (defaults and 0b10000 != 0) false else isDismissOnOutsideClick
    val sheetShape = shape.takeIf { defaults and 0b10 == 0 }
    runComposable(composer) {
        if (sheetShape != null) {
            BottomSheetContent(model, sheetShape, insets, tint, dismiss)
        } else {
            BottomSheetContent(model, alwaysUseInsets = insets, tintButtonItems = tint, isDismissOnOutsideClick = dismiss)
        }
    }
}

/**
 * Composes content into composer from plain code: a composable lambda is, once compiled, a
 * function of the composer and its change flags (0: nothing known to be unchanged).
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
