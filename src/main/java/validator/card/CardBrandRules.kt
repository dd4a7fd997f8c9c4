package validator.card

import com.belronex.core.domain.model.payment.DomainCard.Brand

/** The brand whose number prefixes [digits] starts with (UNKNOWN when none fits); digits only. */
fun brandOfNumber(digits: String): Brand {
    val p2 = digits.take(2).toIntOrNull() ?: -1
    val p3 = digits.take(3).toIntOrNull() ?: -1
    val p4 = digits.take(4).toIntOrNull() ?: -1
    return when {
        digits.startsWith("4") -> Brand.VISA
        p2 in 51..55 || p4 in 2221..2720 -> Brand.MASTERCARD
        p2 == 34 || p2 == 37 -> Brand.AMEX
        p2 == 36 || p2 == 38 || p3 in 300..305 || p3 == 309 -> Brand.DINERS_CLUB
        p4 == 6011 || p2 == 65 || p3 in 644..649 -> Brand.DISCOVER
        p4 in 3528..3589 -> Brand.JCB
        p2 == 62 -> Brand.UNION_PAY
        else -> Brand.UNKNOWN
    }
}

/** How many digits a card number of this brand has. */
val Brand.numberLength: Int
    get() = when (this) {
        Brand.AMEX -> 15
        Brand.DINERS_CLUB -> 14
        else -> 16
    }

/** How many digits this brand's security code has. */
val Brand.cvcLength: Int
    get() = if (this == Brand.AMEX) 4 else 3

/** Digit indexes before which a space is shown when the number is displayed. */
val Brand.gapPositions: List<Int>
    get() = when (this) {
        Brand.AMEX, Brand.DINERS_CLUB -> listOf(4, 10)
        else -> listOf(4, 8, 12)
    }

/** The whole number of this brand: its prefixes followed by digits only (the length is checked apart). */
val Brand.numberPattern: Regex
    get() = Regex(
        when (this) {
            Brand.VISA -> "4\\d*"
            Brand.MASTERCARD -> "(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d\\d|27[01]\\d|2720)\\d*"
            Brand.AMEX -> "3[47]\\d*"
            Brand.DINERS_CLUB -> "(3[68]|30[0-5]|309)\\d*"
            Brand.DISCOVER -> "(6011|65|64[4-9])\\d*"
            Brand.JCB -> "(352[89]|35[3-8]\\d)\\d*"
            Brand.UNION_PAY -> "62\\d*"
            Brand.UNKNOWN -> "\\d*"
        }
    )
