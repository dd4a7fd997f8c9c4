package app.ui.components

import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens

/** Spacings and sizes of the payment detail rows (PaymentDetails.kt), on the app's dimension scale. */
internal val SpaceXs = AppDimens.SpaceXs
internal val SpaceSm = AppDimens.SpaceSmall
internal val SpaceSmAlt = AppDimens.SpaceSmallAlt
internal val SpaceMd = AppDimens.SpaceMd
internal val SpaceMdAlt = AppDimens.SpaceMedium
internal val SpaceLarge = AppDimens.SpaceLarge
internal val SpaceLargeAlt = AppDimens.SpaceLargeAlt
internal val IconXLarge = 32.dp
internal val StrokeWidth = 2.dp
