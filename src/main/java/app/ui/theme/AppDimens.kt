package app.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Many names are aliases of other entries rather than new values. For example, padding16 resolves
 * through stickerSpacing to layoutSpaceNormal to horizontalPadding, which is 16.dp. Changing a
 * base value changes every alias that chains to it.
 */
object AppDimens {
    val size72 = 72.dp
    val size32 = 32.dp
    val buttonHeight = 48.dp
    val rideTypesHeight = 40.dp
    val padding32 = size32
    val stickerIconSize = 18.dp
    val layoutSpaceSmall = 6.dp
    val p1_5 = 9.dp
    val p0 = 5.dp
    /**
     * The p-names don't follow their numbers: p0 is 5.dp, p2 is 4.dp and p1_5 is 9.dp.
     */
    val p2 = 4.dp
    val p1 = 8.dp
    val horizontalPadding = 16.dp
    val spacing32 = padding32
    val p3 = 24.dp
    val radius32 = spacing32
    val p6 = 64.dp
    val stickerItemHorizontalPadding = 10.dp
    val p4 = buttonHeight
    val layoutSpaceBig = 100.dp
    val size146 = 146.dp
    val rideMapBottomSheetCornerRadius = p3
    val priceCalculationBoxCornerRadius = rideMapBottomSheetCornerRadius
    val padding24 = priceCalculationBoxCornerRadius
    val spacing24 = padding24
    val radius24 = spacing24
    val layoutSpaceNormal = horizontalPadding
    val size14 = 14.dp
    val layoutSpaceSuperSmall = 3.dp
    val iconSize24 = radius24
    val extraRideInfoIconHeight = 22.dp
    /**
     * layoutSpaceLessSmall, layoutSpaceMedium and targetSpotCircleSize all resolve to
     * buttonHeight, which is 48.dp.
     */
    val layoutSpaceLessSmall = p4
    val stickerSpacing = layoutSpaceNormal
    val edittextCornerRadius = 20.dp
    val layoutSpaceMedium = layoutSpaceLessSmall
    val height24 = iconSize24
    val targetSpotCircleSize = layoutSpaceMedium
    val reservationSuccessCircleSize = p6
    val size88 = 88.dp
    val spacing3 = layoutSpaceSuperSmall
    val spacing6 = layoutSpaceSmall
    val spacing5 = p0
    val cellHeight = 56.dp
    val edittextHeightLarge = 58.dp
    val addressTextFieldHeight = 50.dp
    val layoutSpaceSuperBig = 200.dp
    val edittextHeight = cellHeight
    val spacing100 = layoutSpaceBig
    /**
     * buttonIconSize and sizeSmall both resolve to edittextCornerRadius, which is 20.dp.
     */
    val buttonIconSize = edittextCornerRadius
    val sizeSmall = buttonIconSize
    val size140 = 140.dp
    val rideInformationHeight = 143.dp
    val padding3 = spacing3
    val height32 = radius32
    val iconSize18 = stickerIconSize
    val targetSpotDotSize = stickerItemHorizontalPadding
    val padding100 = spacing100
    val size250 = 250.dp
    val layoutSpaceVeryVerySmall = 2.dp
    val layoutSpaceSuperVerySmall = p2
    val buttonElevation = p1
    val size12 = 12.dp
    val padding16 = stickerSpacing
    val width24 = height24
    val width32 = height32
    val defaultBottomSheetElevation = 36.dp
    val size24 = width24
    val iconSize32 = width32
    val size64 = reservationSuccessCircleSize
    val size1 = 1.dp
    val padding2 = layoutSpaceVeryVerySmall
}
