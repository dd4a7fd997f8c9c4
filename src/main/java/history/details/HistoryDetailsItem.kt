/*
 * Open base for receipt lines: a value, an optional title and a line type.
 */
package history.details

open class HistoryDetailsItem (
    open val value: String,
    open val title: String?,
    open val type: ReceiptLineType
)
