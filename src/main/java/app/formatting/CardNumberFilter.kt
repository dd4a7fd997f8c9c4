/*
 * Formats card number input for display in a Compose text field. It keeps only the digits, asks
 * CardFormatConfig for the format matching them, cuts the digits to that format's maxLength and
 * inserts spaces at its gapPositions. The OffsetMapping moves the cursor between the raw and
 * spaced text by counting how many gaps lie before a position.
 */
package app.formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.carddetails.CardFormatConfig

class CardNumberFilter(private val getCreditCardBrandUseCase: CardFormatConfig) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digitsOnly = text.text.filter { it.isDigit() }

        val format = getCreditCardBrandUseCase.getFormatForNumber(digitsOnly)
        val digitsOnlyTruncated = digitsOnly.take(format.maxLength)

        var offset = 0
        val out = StringBuilder(digitsOnlyTruncated)

        // Gap positions count raw digits, so offset adds the spaces already inserted; with gaps 4,
        // 8, 12 and "123456789" this gives "1234 5678 9", and the gap at 12 is skipped because it
        // lies past the end.
        format.gapPositions.forEach {
            val insertAt = it + offset
            if (insertAt < out.length) {
                out.insert(insertAt, ' ')
                offset += 1
            }
        }

        val offsetTranslator =
            object : OffsetMapping {
                // With gaps 4, 8, 12, raw offset 5 passes one gap and maps to 6, while offset 4
                // maps to 4, leaving the cursor before the space; the result is capped at the
                // spaced length.
                override fun originalToTransformed(offset: Int): Int {
                    var spacesIn = 0
                    format.gapPositions.forEach {
                        if (offset > it - spacesIn) {
                            spacesIn += 1
                        }
                    }
                    return (offset + spacesIn).coerceAtMost(out.length)
                }

                // Transformed offset 6 with gaps 4, 8, 12 passes one gap and maps back to 5, never
                // below 0.
                override fun transformedToOriginal(offset: Int): Int {
                    var spacesRemoved = 0
                    format.gapPositions.forEach {
                        if (offset > it + spacesRemoved) {
                            spacesRemoved += 1
                        }
                    }
                    return (offset - spacesRemoved).coerceAtLeast(0)
                }
            }

        return TransformedText(AnnotatedString(out.toString()), offsetTranslator)
    }
}
