/*
 * Supplies the fees tooltip's icon, title and body text, building the body from the fees list with
 * each fee's title in bold above its description.
 */
package app.fees2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppDimens
import app.ui2.getAppString
import app.ui.components.ActionButton
import fi.taksitampere.mobile.R

class FeesTooltipViewModel(
    application: android.app.Application,
    onFeesDismissed: app.booking.navigation.OnFeesDismissedReference,
    feeFactory: app.fees.FeeMessageFactory
) : app.passenger.ui.TooltipViewModel(application, onFeesDismissed) {
    val feeUseCase: app.fees.FeeMessageProvider = feeFactory
    /**
     * Filled by initializeFees and read in order by provideTextValue; an empty list yields empty
     * text.
     */
    val fees: java.util.ArrayList<app.fees.FeeMessage> = java.util.ArrayList()

    override fun provideIcon(): ActionButton = ActionButton(icon = R.drawable.ic_fees, iconSize = AppDimens.SpaceLargeAlt2)

    override fun provideTextValue(): AnnotatedString {
        val annotatedBuilder = AnnotatedString.Builder()
        fees.forEachIndexed(
            action = l@ { index, feeMessage ->
                val localFeeMessage = feeMessage
                val boldText = localFeeMessage.title
                val fullText = boldText + "\n" + localFeeMessage.description
                val messageBuilder = AnnotatedString.Builder()
                messageBuilder.append(fullText)
                // Since fullText starts with the title, indexOf returns 0 and the bold span covers
                // exactly the title; an empty title gives an empty span.
                messageBuilder.addStyle(SpanStyle(fontWeight = FontWeight.Bold),
                    start = fullText.indexOf(string = boldText),
                    end = fullText.indexOf(string = boldText) + boldText.length)
                annotatedBuilder.append(messageBuilder.toAnnotatedString())
                // Gaps go only between fees, so three fees get two blank-line separators and the
                // text doesn't end with one.
                if (index < fees.size - 1) {
                    annotatedBuilder.append("\n\n")
                }
            }
        )
        return annotatedBuilder.toAnnotatedString()
    }

    override fun provideTitle(): kotlin.String = getAppString(R.string.how_fees_work_box_header)
}
