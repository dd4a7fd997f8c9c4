package history.details

/** How a receipt line reads: a REGULAR line of the price, or a SUBCHARGE (a fee within it), shown fainter. */
enum class ReceiptLineType { REGULAR, SUBCHARGE }
