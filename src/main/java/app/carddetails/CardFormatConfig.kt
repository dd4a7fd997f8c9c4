package app.carddetails

import validator.card.brandOfNumber
import validator.card.gapPositions
import validator.card.numberLength

/** How a card number is shown: at most [maxLength] digits, with a space before each digit index of [gapPositions]. */
data class CardNumberFormat(val maxLength: Int, val gapPositions: List<Int>)

/** Tells the number format of the card brand that the digits typed so far belong to. */
interface CardFormatConfig {
    fun getFormatForNumber(number: String): CardNumberFormat
}

/** [CardFormatConfig] by the brand whose prefixes the digits start with. */
class BrandCardFormatConfig : CardFormatConfig {
    override fun getFormatForNumber(number: String): CardNumberFormat =
        brandOfNumber(number.filter { it.isDigit() }).let { CardNumberFormat(it.numberLength, it.gapPositions) }
}
