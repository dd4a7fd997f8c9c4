/*
 * Renders the closing thanks panel: a heading, a sentence of three localized parts with the middle
 * part styled as a link, and a full-width OK button. The composable keeps no state of its own. It
 * reports taps through two callbacks: onPaymentHistoryClick fires only for taps on the link
 * segment, and onCloseClick is wired to the button.
 */
package app.norvatix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.model.PrimaryButtonModel
import app.ui.components.PrimaryButton
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors as LocalColors
import fi.taksitampere.mobile.R

@Composable
fun ThanksContent(
    driverName: String,
    onPaymentHistoryClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = AppDimens.SpaceLarge,
                    horizontal = AppDimens.SpaceMediumAlt3,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.ride_summary_thanks_message),
                color = LocalColors.current.primaryText,
                style = AppTextStyles.headingTypography.heading3
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

            // The driver name is formatted into the first sentence part, and the other two parts
            // are fixed strings. The three parts are joined with single spaces below.
            val text1 = stringResource(id = R.string.ride_summary_receive_info_1, driverName)
            val text2 = stringResource(id = R.string.ride_summary_receive_info_2)
            val text3 = stringResource(id = R.string.ride_summary_receive_info_3)

            // Each part gets its own span style, and only the middle part is colored as a link and
            // underlined.
            val text = buildAnnotatedString {
                withStyle(SpanStyle(color = LocalColors.current.primaryText)) {

                    append(text1)
                }
                append(" ")
                withStyle(
                    SpanStyle(
                        color = LocalColors.current.link,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    // The annotation is pushed inside the link-styled withStyle block, so it
                    // covers only the text2 characters. Its tag and value are both the localized
                    // text2, and the click handler ignores both.
                    pushStringAnnotation(tag = text2, annotation = text2)
                    append(text2)
                }
                append(" ")
                withStyle(SpanStyle(color = LocalColors.current.primaryText)) {
                    append(text3)
                }
            }

            // it is the character offset that was tapped. For example, if text1 has 20 characters,
            // text2 starts at offset 21; a tap at offset 25 finds the annotation and calls
            // onPaymentHistoryClick, while a tap at offset 5 gets an empty list and does nothing.
            ClickableText(
                text = text,
                style = AppTextStyles.displayTypography.heading4,
                onClick = {
                    text.getStringAnnotations(start = it, end = it)
                        .firstOrNull()
                        ?.let { annotation ->
                            onPaymentHistoryClick()
                        }
                }
            )

            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))

            // The OK button only forwards to onCloseClick, so closing the panel is left to the
            // caller.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(),
                primaryButtonModel = PrimaryButtonModel(
                    title = stringResource(id = R.string.generic_menu_ok),
                    onClick = onCloseClick
                )
            )
        }
    }
}
