/*
 * Title-cases text by trimming it, splitting it on spaces and rejoining the non-empty words with
 * single spaces; null gives an empty string.
 */
package app.format

import java.util.Locale

class TitleCaser : TextCaseFormatter {
    override fun formatText(text: String?): String {
        // Only the space character separates words, so tabs and newlines stay inside a word.
        return text?.trim()?.split(" ")?.filter { it.isNotEmpty() }
            ?.joinToString(" ") { it.capitalizeWithCheck() } ?: ""
    }

    // Words starting with a non-letter, or a letter followed by a non-letter, keep their case.
    private fun String.capitalizeWithCheck(): String {

        // A one-letter word is lowercased, so "A" becomes "a"; "hELLO" becomes "Hello" while
        // "O'neil" and "3rd" stay unchanged.
        return if (length > 1) {
            val firstIsCharacter =
                this[0].isLetter()
            val secondIsCharacter = this[1].isLetter()
            if (firstIsCharacter && !secondIsCharacter || !firstIsCharacter) {
                this
            } else {
                substring(0, 1).uppercase(Locale.ROOT) + substring(1).lowercase(Locale.ROOT)
            }
        } else this.lowercase()
    }
}
