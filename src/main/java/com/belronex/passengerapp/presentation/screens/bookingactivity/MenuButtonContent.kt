/*
 * Composable body for the menu button: it builds a chip holding the menu icon, its accessibility
 * description and a badge, and passes it to BottomSheetContent. Clicking the chip runs
 * MenuActionCallback, which opens the menu.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.components.BottomSheetContent
import fi.taksitampere.mobile.R
import app.model.BadgeModel
import app.model.ChipModel
import app.model.DrawableResourceImageModel
import kotlin.jvm.internal.Lambda

/**
 * menuState is read during composition, so setting a new badge recomposes the button.
 */
class MenuButtonContent(
    private val activity: BookingActivity,
    private val menuState: MutableState<BadgeModel?>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged and skipping is allowed
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null badge falls back to a default BadgeModel, so the chip always gets one; a new
            // click callback is built on each composition.
            BottomSheetContent(
                ChipModel(
                    image = DrawableResourceImageModel(
                        contentDescription = activity.getString(R.string.menu_button_accessibility),
                        resId = R.drawable.ic_menu
                    ),
                    onClick = MenuActionCallback(activity),
                    badge = menuState.value ?: BadgeModel()
                ),
                null, false, false, true, composer, 24576, 14
            )
        }
    }
}
