/*
 * Formats expiry date input for display by keeping at most four digits and showing them as a month
 * and year split by a slash. The OffsetMapping shifts cursor positions by one across that slash
 * and sends every position to 0 while the field is empty.
 */
package app.formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.min

class ExpiryDateFilter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Dropping non-digits first means a slash the user types is ignored, and the slash is only
        // ever added here.
        val digitsOnly = text.text.filter { it.isDigit() }.take(4)
        val out = StringBuilder(digitsOnly)

        when (digitsOnly.length) {
            1 -> {
                // A single month digit above 1 can only mean a one-digit month, so pad it
                if (digitsOnly[0] != '0' && digitsOnly[0] != '1') {
                    out.insert(0, '0')
                }
            }

            // From the second digit the slash goes after the month, so "12" shows as "12/" and
            // "1225" as "12/25"; an empty field gets no slash.
            2,
            3,
            4,
            -> {
                out.insert(2, '/')
            }
        }

        return TransformedText(
            AnnotatedString(out.toString()),
            object : OffsetMapping {
                // Raw offsets 0 to 2 stay the same, and offset 3 maps to 4 so that it lands after
                // the slash.
                override fun originalToTransformed(offset: Int): Int {
                    if (text.length == 0) {
                        return 0
                    }

                    return if (offset > 2) offset + 1 else offset
                }

                // Positions after the slash move back by one and, like those before it, are capped
                // at the raw text length, so transformed offset 5 on a four-character entry maps
                // to 4.
                override fun transformedToOriginal(offset: Int): Int {
                    if (text.length == 0) {
                        return 0
                    }

                    return if (offset > 2) min(offset - 1, text.length) else min(offset, text.length)
                }
            },
        )
    }
}
