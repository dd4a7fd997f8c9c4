package app.ui.theme

import androidx.compose.ui.unit.Dp

/** The side and bottom padding of a details screen's content (the prebooking details). */
val ContentPadding: Dp = AppDimens.SpaceMedium

/** The gap between a details screen's toolbar and its content. */
val ContentTopPadding: Dp = AppDimens.SpaceLarge

/** The gap above a details screen's pinned action buttons. */
val ButtonsTopPadding: Dp = AppDimens.SpaceMedium
