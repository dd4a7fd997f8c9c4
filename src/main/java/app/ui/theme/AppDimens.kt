/*
 * Collects the app's dp sizes in one object. The first block builds many names as aliases of
 * earlier ones, so a value often has to be traced through a chain to its literal, and editing one
 * literal moves every name chained to it. The second block gives each name its own literal, so
 * equal values there stay independent. Properties of an object initialise top to bottom, which is
 * why each alias refers only to names above it.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

object AppDimens {
    val size72 = 72.dp
    val size32 = 32.dp
    val buttonHeight = 48.dp
    val rideTypesHeight = 40.dp
    /**
     * padding32, spacing32, radius32, height32, width32 and iconSize32 all chain back to size32,
     * which is 32.dp.
     */
    val padding32 = size32
    val stickerIconSize = 18.dp
    val layoutSpaceSmall = 6.dp
    /**
     * The p names do not grow with their suffix: p2 is 4.dp, p0 is 5.dp, p1 is 8.dp, p1_5 is 9.dp,
     * p3 is 24.dp, p4 is 48.dp and p6 is 64.dp.
     */
    val p1_5 = 9.dp
    val p0 = 5.dp
    val p2 = 4.dp
    val p1 = 8.dp
    val horizontalPadding = 16.dp
    val spacing32 = padding32
    val p3 = 24.dp
    val radius32 = spacing32
    val p6 = 64.dp
    val stickerItemHorizontalPadding = 10.dp
    /**
     * p4 follows buttonHeight, so layoutSpaceLessSmall, layoutSpaceMedium and
     * targetSpotCircleSize, which chain from it, are all 48.dp and change with the button height.
     */
    val p4 = buttonHeight
    val layoutSpaceBig = 100.dp
    val size146 = 146.dp
    /**
     * Start of the 24.dp chain: p3 feeds rideMapBottomSheetCornerRadius, then
     * priceCalculationBoxCornerRadius, padding24, spacing24, radius24, iconSize24, height24,
     * width24 and size24, so changing p3 resizes all of them.
     */
    val rideMapBottomSheetCornerRadius = p3
    val priceCalculationBoxCornerRadius = rideMapBottomSheetCornerRadius
    val padding24 = priceCalculationBoxCornerRadius
    val spacing24 = padding24
    val radius24 = spacing24
    /**
     * layoutSpaceNormal takes horizontalPadding, 16.dp, and passes it on to stickerSpacing and
     * then padding16.
     */
    val layoutSpaceNormal = horizontalPadding
    val size14 = 14.dp
    val layoutSpaceSuperSmall = 3.dp
    val iconSize24 = radius24
    val extraRideInfoIconHeight = 22.dp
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
     * buttonIconSize and sizeSmall follow edittextCornerRadius, so both are 20.dp.
     */
    val buttonIconSize = edittextCornerRadius
    val sizeSmall = buttonIconSize
    val size140 = 140.dp
    val rideInformationHeight = 143.dp
    val padding3 = spacing3
    val height32 = radius32
    val iconSize18 = stickerIconSize
    /**
     * targetSpotDotSize follows stickerItemHorizontalPadding, so it is 10.dp.
     */
    val targetSpotDotSize = stickerItemHorizontalPadding
    val padding100 = spacing100
    val size250 = 250.dp
    val layoutSpaceVeryVerySmall = 2.dp
    val layoutSpaceSuperVerySmall = p2
    /**
     * buttonElevation is p1, 8.dp, so changing p1 changes the elevation too.
     */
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

    // Spacing, sizes and radii of the Compose screens.
    val ButtonSpacing = 8.dp
    /**
     * Names with the same meaning here, such as SpaceLarge, SpaceL, SpaceLg, SpaceLargeAlt and
     * SPACE_LARGE_ALT, all 24.dp, are separate literals, so changing one leaves the others alone.
     */
    val CornerRadius = 8.dp
    val CornerSmall = 4.dp
    val DialogCornerRadius = 16.dp
    val DialogVerticalSpace = 24.dp
    val FieldPaddingHorizontal = 16.dp
    val FieldPaddingVertical = 12.dp
    val HeaderSpacerHeight = 24.dp
    val HeightLargeAlt = 64.dp
    val HeightMedium = 48.dp
    val HeightMediumAlt = 56.dp
    val IconEndPadding = 8.dp
    val IconLabelHeight = 72.dp
    val IconLabelWidth = 72.dp
    val IconSize = 24.dp
    val IconSmall = 16.dp
    val IconTiny = 12.dp
    val ImageSpacing = 12.dp
    val ItemSpacing = 8.dp
    val LoadingIndicatorPadding = 16.dp
    val MinTouchTarget = 48.dp
    val ProgressIndicatorSize = 24.dp
    val ProgressPadding = 16.dp
    val ProgressStrokeWidth = 2.dp
    val RadiusSmall = 4.dp
    val RippleRadius = 24.dp
    val SPACE_LARGE_ALT = 24.dp
    val ScreenPadding = 16.dp
    val ScreenTopSpacing = 24.dp
    val SpaceDefault = 16.dp
    val SpaceGlobal = 16.dp
    val SpaceHalfLarge = 12.dp
    val SpaceL = 24.dp
    val SpaceLarge = 24.dp
    val SpaceLargeAlt = 24.dp
    val SpaceLargeAlt2 = 28.dp
    val SpaceLg = 24.dp
    val SpaceMd = 12.dp
    val SpaceMedium = 16.dp
    val SpaceMediumAlt2 = 16.dp
    val SpaceMediumAlt3 = 14.dp
    val SpaceMediumAlt4 = 18.dp
    val SpaceMediumLarge = 20.dp
    val SpaceMidLarge = 20.dp
    val SpaceMidLarge2 = 20.dp
    val SpaceMidLarge3 = 20.dp
    val SpaceMidLarge4 = 20.dp
    val SpaceMidLarge5 = 20.dp
    val SpaceSemiLarge = 20.dp
    val SpaceSmall = 8.dp
    val SpaceSmallAlt = 8.dp
    val SpaceSmallAlt2 = 10.dp
    val SpaceSmallAlt3 = 8.dp
    val SpaceSmallAlt4 = 10.dp
    val SpaceSmallest = 1.dp
    val SpaceStandard = 16.dp
    val SpaceStandardHorizontal = 16.dp
    val SpaceStd = 12.dp
    val SpaceThirtySix = 36.dp
    val SpaceTiny = 2.dp
    val SpaceTiny2 = 3.dp
    val SpaceTwelve = 12.dp
    val SpaceTwentyAlt = 20.dp
    val SpaceVertical = 12.dp
    val SpaceWide = 32.dp
    val SpaceXLarge = 40.dp
    val SpaceXSmall = 4.dp
    val SpaceXs = 4.dp
    val SpaceXsAlt1 = 5.dp
    val SpaceXsAlt2 = 6.dp
    val Stroke = 1.dp
    val WidthLarge = 120.dp
    val WidthXLarge = 160.dp
    val WidthXLargeAlt = 200.dp
    val addressDividerStartPadding = 56.dp
    val addressSectionHeight = 56.dp
    val addressTextWidth = 200.dp
    val bubbleTailHeight = 8.dp
    @get:JvmName("buttonSpacing")
    val buttonSpacing = 8.dp
    val contentPadding = 16.dp
    val contentSpacing = 8.dp
    val detailsSpacing = 8.dp
    val headerDividerPadding = 16.dp
    val horizontalSpacing = 8.dp
    val iconRippleRadius = 24.dp
    @get:JvmName("iconSize")
    val iconSize = 24.dp
    @get:JvmName("itemSpacing")
    val itemSpacing = 8.dp
    val markerIconSize = 32.dp
    val nearbyLabelHorizontalPadding = 8.dp
    val nearbyLabelVerticalPadding = 4.dp
    val pickupNotFoundPadding = 24.dp
    @get:JvmName("screenPadding")
    val screenPadding = 16.dp
    val sectionPadding = 16.dp
    val sectionSpacing = 24.dp
    val sheetCornerRadius = 16.dp
    val sheetPadding = 16.dp
    val sheetSpacing = 12.dp
    val sheetTopPadding = 24.dp
    @get:JvmName("spaceLarge")
    val spaceLarge = 24.dp
    @get:JvmName("spaceMedium")
    val spaceMedium = 16.dp
    @get:JvmName("spaceStandard")
    val spaceStandard = 16.dp
    @get:JvmName("spaceWide")
    val spaceWide = 32.dp
    val spacing = 8.dp
    val spacingLarge = 24.dp
    val spacingExtraLarge = 32.dp
    val spacingMedium = 16.dp
    val titleSpacing = 8.dp
    val verticalSpacing = 8.dp
    val viaMarkerBorderWidth = 2.dp
    val viaMarkerSize = 24.dp
}
