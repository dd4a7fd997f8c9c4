/*
 * Contract turning nullable text into a case-adjusted string.
 */
package app.format

interface TextCaseFormatter {
    fun formatText(text: String?): String
}
