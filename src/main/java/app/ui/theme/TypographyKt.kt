/*
 * Defines the app's type. MaterialTypography gives MaterialTheme a four-weight Inter family.
 * lightStyles, semiboldStyles and boldStyles each build an AppTypography from 13 TextStyles on the
 * same size ladder, from 88 sp down to 11 sp, and differ mainly in weight. The styles are passed
 * by position, so their order must follow AppTypography's parameter order. scaledTextStyle cancels
 * the user's font scale: at fontScale 1.3 a 17 sp style becomes about 13.08 sp, which the system
 * scales back up to about 17 sp.
 */
package app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import fi.taksitampere.mobile.R

/**
 * Each Font maps one weight to its resource file; the style sets below ask only for Light, Normal,
 * SemiBold and Bold, and each of those has a file here. Only defaultFontFamily is set, so every
 * other Typography field keeps Material's default sizes and spacing, with this family applied.
 */
val MaterialTypography =
    Typography(
        defaultFontFamily =
            FontFamily(
                Font(R.font.inter_light, FontWeight.Light),
                Font(R.font.inter_regular, FontWeight.Normal),
                Font(R.font.inter_semibold, FontWeight.SemiBold),
                Font(R.font.inter_bold, FontWeight.Bold),
            ),
    )

/**
 * The four largest slots (88, 60, 44 and 32 sp) are Light and the rest are Normal. Several line
 * heights are about 1.21 times the size, for example 17 sp × 1.21 = 20.57 sp and 11 sp × 1.21 =
 * 13.31 sp, while others are rounded values, such as 36 sp for 28 sp. Negative letterSpacing
 * tightens text, for example −0.03 sp at 88 sp. The 26 sp slot and the 15 sp slot with a 21 sp
 * line height set no letterSpacing, so it stays unspecified.
 */
val lightStyles =
    AppTypography(
        TextStyle(
            fontSize = 88.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = (-0.03).sp,
            lineHeight = 106.5.sp,
        ),
        TextStyle(
            fontSize = 60.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = (-0.02).sp,
            lineHeight = 72.61.sp,
        ),
        TextStyle(
            fontSize = 44.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = (-0.01).sp,
            lineHeight = 53.25.sp,
        ),
        TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.Light,
            letterSpacing = (-0.01).sp,
            lineHeight = 38.73.sp,
        ),
        TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.02).sp,
            lineHeight = 36.sp,
        ),
        TextStyle(
            fontSize = 26.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 34.sp,
        ),
        TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.01).sp,
            lineHeight = 28.sp,
        ),
        TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.05).sp,
            lineHeight = 25.sp,
        ),
        TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 20.57.sp,
        ),
        TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 21.sp,
        ),
        TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.01).sp,
            lineHeight = 24.sp,
        ),
        TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.08.sp,
            lineHeight = 19.sp,
        ),
        TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.05).sp,
            lineHeight = 13.31.sp,
        ),
    )

/**
 * Same sizes, spacing and line heights as lightStyles with every slot SemiBold, except that the
 * ninth slot (17 sp, spacing 0) sets no lineHeight. That value is therefore unspecified and comes
 * from the font or from any style it is merged with, instead of the 20.57 sp that lightStyles
 * uses.
 */
val semiboldStyles =
    AppTypography(
        TextStyle(
            fontSize = 88.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.03).sp,
            lineHeight = 106.5.sp,
        ),
        TextStyle(
            fontSize = 60.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.02).sp,
            lineHeight = 72.61.sp,
        ),
        TextStyle(
            fontSize = 44.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).sp,
            lineHeight = 53.25.sp,
        ),
        TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).sp,
            lineHeight = 38.73.sp,
        ),
        TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.02).sp,
            lineHeight = 36.sp,
        ),
        TextStyle(
            fontSize = 26.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 34.sp,
        ),
        TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).sp,
            lineHeight = 28.sp,
        ),
        TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.05).sp,
            lineHeight = 25.sp,
        ),
        TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
        ),
        TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 21.sp,
        ),
        TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.01).sp,
            lineHeight = 24.sp,
        ),
        TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.08.sp,
            lineHeight = 19.sp,
        ),
        TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.05).sp,
            lineHeight = 13.31.sp,
        ),
    )

/**
 * Every slot is Bold. Like semiboldStyles, the ninth slot has no lineHeight. Unlike both other
 * sets, the 26 sp slot adds −0.01 sp letterSpacing, so bold text at that size is spaced
 * differently from the lighter weights.
 */
val boldStyles =
    AppTypography(
        TextStyle(
            fontSize = 88.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.03).sp,
            lineHeight = 106.5.sp,
        ),
        TextStyle(
            fontSize = 60.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.02).sp,
            lineHeight = 72.61.sp,
        ),
        TextStyle(
            fontSize = 44.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.01).sp,
            lineHeight = 53.25.sp,
        ),
        TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.01).sp,
            lineHeight = 38.73.sp,
        ),
        TextStyle(
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.02).sp,
            lineHeight = 36.sp,
        ),
        TextStyle(
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.01).sp,
            lineHeight = 34.sp,
        ),
        TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.01).sp,
            lineHeight = 28.sp,
        ),
        TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.05).sp,
            lineHeight = 25.sp,
        ),
        TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
        ),
        TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp,
        ),
        TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.01).sp,
            lineHeight = 24.sp,
        ),
        TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.08.sp,
            lineHeight = 19.sp,
        ),
        TextStyle(
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.05).sp,
            lineHeight = 13.31.sp,
        ),
    )

// Divides out the system font scale so the text keeps its designed size.
@Composable
fun TextStyle.scaledTextStyle(): TextStyle =
    copy(
        fontSize =
            (fontSize.value / LocalDensity.current.fontScale).sp,
    )
