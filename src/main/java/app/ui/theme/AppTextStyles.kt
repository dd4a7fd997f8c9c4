package app.ui.theme

object AppTextStyles {
    /**
     * Each category maps to a typography of a single weight: display is light, heading is
     * semibold, body is bold.
     */
    val displayTypography = lightStyles
    val headingTypography = semiboldStyles
    val bodyTypography = boldStyles
    val inputTypography = lightStyles

    /** The third heading, in the heading weight. */
    val heading3 get() = headingTypography.heading3

}
