/*
 * Each override checks a different group of card fields: the CVC, the number, the expiry, the
 * billing address or the holder name. It collects CardValidationError values and returns them in
 * PaymentResult.Failure, or returns PaymentResult.Empty when none apply. Only the address check
 * suspends, because it fetches the country list from the injected provider.
 */
package validator.card

import app.booking.PostalCodeDescriptor
import app.core.letBothNonNull
import app.payment.CardValidationError
import app.payment.PaymentCardGateway
import app.payment.PaymentResult
import app.result.Result
import com.belronex.core.domain.model.payment.DomainCard
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import java.util.Locale
import locales.CountryProvider
import locales.DeviceCountryProvider
import text.toNumberOrNull
import util.ColorUtils

/** Implementation of [PaymentCardGateway] validating the fields of a [DomainCard]. */
class DomainCardValidatorImpl(
    deviceProvider: DeviceCountryProvider) : PaymentCardGateway {

    private val deviceProvider: CountryProvider = deviceProvider

    // region Validation
    override fun validateCard(cardRequest: DomainCard): PaymentResult {
        val errors = mutableListOf<CardValidationError>()
        // A null CVC counts as the wrong length; with a brand cvcLength of 3, "12" fails.
        val correctLength = cardRequest.cvc?.let { cardRequest.brand.cvcLength == it.length } == true
        if (!correctLength) errors.add(CardValidationError.LENGTH_VALIDATION_ERROR)
        // A null CVC makes this null as well, so it also adds CVC_VALIDATION_ERROR and gets both
        // errors.
        val format = cardRequest.cvc?.toNumberOrNull()
        if (format == null) { errors.add(CardValidationError.CVC_VALIDATION_ERROR) }
        return if (errors.size > 0) PaymentResult.Failure(errors) else PaymentResult.Empty
    }

    override fun addCard(cardRequest: DomainCard): PaymentResult {
        // Luhn checksum, doubling every second digit from the right; null on a non-digit
        val luhnSum = cardRequest.number?.takeIf { n -> n.all { it.isDigit() } }?.let {
            // For example, "79927398713" reversed is 3,1,7,8,9,3,7,2,9,9,7. Doubling the digits at
            // odd indexes gives 2, 16→7, 6, 4, 18→9, so the sum is 70 and the number passes.
            it.reversed()
                .foldIndexed(0) { i, sum, c ->
                    var n = Character.getNumericValue(c)
                    if (i % 2 == 1) n *= 2
                    if (n > 9) n -= 9
                    sum + n
                }
        }

        // An empty number folds to 0 and passes the checksum, so only the length and pattern
        // checks can reject it.
        val luhnValid = luhnSum != null && luhnSum % 10 == 0

        val lengthValid = cardRequest.number?.let { cardRequest.brand.numberLength == it.length } == true

        val digitRegex = cardRequest.number?.let { cardRequest.brand.numberPattern.matches(it) } == true

        val errors = mutableListOf<CardValidationError>()
        if (!luhnValid) errors.add(CardValidationError.OTHER_VALIDATION_ERROR)

        // A wrong length and a pattern mismatch share one error, added once. A null number gets
        // both this error and OTHER_VALIDATION_ERROR.
        if (!lengthValid || !digitRegex) errors.add(CardValidationError.LENGTH_VALIDATION_ERROR)

        return if (errors.isNotEmpty()) PaymentResult.Failure(errors) else PaymentResult.Empty
    }

    override fun removeCard(cardRequest: DomainCard): PaymentResult {
        return letBothNonNull(cardRequest.expMonth, cardRequest.expYear) { expMonth, expYear ->
            val nowCentury = ZonedDateTime.now().get(ChronoField.YEAR) / 100
            val nowYear = ZonedDateTime.now().get(ChronoField.YEAR) % 100
            // A four-digit expYear later in the current century passes for any month from 1 to 12.
            // A two-digit expYear such as 27 has century 0, so it always fails the century check.
            val inputCentury = expYear / 100
            val inputYear = expYear % 100
            val nowMonth = ZonedDateTime.now().get(ChronoField.MONTH_OF_YEAR)
            val validMonth = expMonth in 1..12
            // The card is valid through the year after the current one only if the month is in
            // 1..12; in the current year the month must not be earlier than now.
            if (inputCentury != nowCentury) {
                PaymentResult.Failure(ColorUtils.listOfSingle(CardValidationError.DATE_VALIDATION_ERROR))
            } else if (inputYear > nowYear) {
                if (validMonth) PaymentResult.Empty else
                    PaymentResult.Failure(ColorUtils.listOfSingle(CardValidationError.DATE_VALIDATION_ERROR))
            } else if (nowYear == inputYear) {
                // The comparison is inclusive, so a card expiring in the current month still
                // passes.
                if (validMonth && expMonth >= nowMonth) PaymentResult.Empty else
                    PaymentResult.Failure(ColorUtils.listOfSingle(CardValidationError.DATE_VALIDATION_ERROR))
            } else PaymentResult.Failure(ColorUtils.listOfSingle(CardValidationError.DATE_VALIDATION_ERROR))
        } ?: run {
            // Reached when letBothNonNull returns null; every branch inside the block produces a
            // PaymentResult.
            return PaymentResult.Failure(ColorUtils.listOfSingle(CardValidationError.DATE_VALIDATION_ERROR))
        }
    }

    override suspend fun processPayment(
        cardRequest: DomainCard,
        postalCodeDescriptor: PostalCodeDescriptor
    ): PaymentResult {
        val errors = mutableListOf<CardValidationError>()
        // A null address, a null country or an empty country fails here without fetching the
        // country list.
        if (cardRequest.address?.country.isNullOrEmpty()) {
            errors.add(CardValidationError.COUNTRY_VALIDATION_ERROR)
        } else {
            val countries: Result<List<Locale>> = deviceProvider.getCountries()
            when (countries) {
                is Result.ResultSuccess -> {
                    // The card's country must equal a Locale's region code exactly, with case
                    // counting.
                    if (countries.data.any { it.country == cardRequest.address?.country }.not()){
                        errors.add(CardValidationError.COUNTRY_VALIDATION_ERROR)
                    }
                }
                is Result.ResultError -> {
                    // A failed lookup counts as an unknown country and is not passed on to the
                    // caller.
                    errors.add(CardValidationError.COUNTRY_VALIDATION_ERROR)
                }
            }
        }

        if (postalCodeDescriptor.shouldShow) {
            when {
                cardRequest.address?.postalCode.isNullOrEmpty() ->
                    errors.add(CardValidationError.POSTAL_CODE_VALIDATION_ERROR)
                // Reached only for non-empty codes, because the previous branch takes null and
                // empty ones.
                cardRequest.address?.postalCode?.let {
                    postalCodeDescriptor.displayFormat.matches(it)
                }?.not() == true ->
                    errors.add(CardValidationError.POSTAL_CODE_VALIDATION_ERROR)
            }
        }

        return if (errors.size > 0) PaymentResult.Failure(errors) else PaymentResult.Empty
    }

    override fun setDefaultCard(cardRequest: DomainCard): PaymentResult {
        return if (cardRequest.name.isNullOrEmpty())
            // A null or empty name fails with a null error list instead of a specific error.
            PaymentResult.Failure(null) else
            PaymentResult.Empty
    }
    // endregion
}
