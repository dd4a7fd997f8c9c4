/*
 * Top-level helpers that turn domain values and resource ids into what views display: spans, pixel
 * sizes, theme values, labels, strings and drawable ids. They share no state. The AndroidViewModel
 * extensions reach resources through the PassengerAppApplication returned by getApplication. The
 * Context extensions use the receiver's own theme and configuration.
 */
package app.ui2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.compose.ui.graphics.toArgb
import com.belronex.passengerapp.PassengerAppApplication
import fi.taksitampere.mobile.R

/**
 * Bolds characters 0 until end, so end must not exceed text.length or setSpan throws; for example,
 * end 4 on "Taxi ride" bolds "Taxi". INCLUSIVE_INCLUSIVE makes text inserted at either edge bold
 * too.
 */
fun makeBoldSpan(end: Int, text: String): SpannableStringBuilder = SpannableStringBuilder(text).apply {
    setSpan(StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
}

/**
 * Follows attribute references because resolveRefs is true; the boolean result is not checked, so
 * an unresolved attribute returns the fresh TypedValue's data.
 */
fun Context.resolveThemeAttr(attrRes: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrRes, typedValue, true)

    return typedValue.data
}

/**
 * Uses the system density rather than a context's, and toInt truncates: 3 dp at density 2.625
 * gives 7.875, returned as 7.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Returns null when no activity is current; otherwise the drawable is loaded with that activity as
 * context.
 */
fun androidx.lifecycle.AndroidViewModel.getDrawableFromApplication(drawableRes: Int): Drawable? =
    getApplication<PassengerAppApplication>().contextProvider.currentActivity?.let { androidx.core.content.ContextCompat.getDrawable(it, drawableRes) }

/**
 * A null fare yields null; the return inside let exits the whole function, and the when covers all
 * three fare types without an else.
 */
fun Context.getFareTypeLabel(fare: app.fare2.DomainFare?): String? = fare?.let {
    return when (it.type) {
        app.fare2.DomainFareType.FIXED -> getString(R.string.label_fixed_fare_type)

        app.fare2.DomainFareType.ESTIMATED -> getString(R.string.label_estimated_fare_type)

        app.fare2.DomainFareType.RANGE -> getString(R.string.label_range_fare_type)
    }
}

/**
 * Always uses the offers_screen_label_passengers plural: quantity picks the plural form,
 * formatArgs fill it, and String.format then runs on the result with no further arguments.
 */
fun androidx.lifecycle.AndroidViewModel.getPluralString(quantity: Int, vararg formatArgs: String): String =
    String.format(getApplication<PassengerAppApplication>().resources.getQuantityString(R.plurals.offers_screen_label_passengers, quantity, *formatArgs))

/**
 * Example: for a resource text "%1$s seats" and the argument "3", the result is "3 seats".
 */
fun androidx.lifecycle.AndroidViewModel.getFormattedString(stringRes: Int, vararg formatArgs: String): String =
    String.format((getApplication<PassengerAppApplication>().getString(stringRes)), *formatArgs)

/**
 * Cards map by brand and the other known payment types map by class; any other PaymentMethod2
 * falls back to the unknown card icon.
 */
fun getCardIconRes(paymentMethod: app.payment.methods.PaymentMethod2) = when (paymentMethod) {
    is com.belronex.core.domain.model.payment.DomainCard -> when (paymentMethod.brand) {
        com.belronex.core.domain.model.payment.DomainCard.Brand.VISA -> R.drawable.ic_card_visa
        com.belronex.core.domain.model.payment.DomainCard.Brand.MASTERCARD -> R.drawable.ic_card_mastercard
        com.belronex.core.domain.model.payment.DomainCard.Brand.AMEX -> R.drawable.ic_card_amex
        com.belronex.core.domain.model.payment.DomainCard.Brand.DINERS_CLUB -> R.drawable.ic_card_dinersclub
        com.belronex.core.domain.model.payment.DomainCard.Brand.DISCOVER -> R.drawable.ic_card_discover
        com.belronex.core.domain.model.payment.DomainCard.Brand.JCB -> R.drawable.ic_card_jcb
        com.belronex.core.domain.model.payment.DomainCard.Brand.UNION_PAY -> R.drawable.ic_card_unionpay
        com.belronex.core.domain.model.payment.DomainCard.Brand.UNKNOWN -> R.drawable.ic_card_unknown
    }

    is app.payment.methods.DomainBusinessSolutionPayment -> R.drawable.ic_card_businessaccount

    is app.payment.methods.DomainGooglePay -> R.drawable.ic_google_pay

    is app.payment.methods.DomainApplePay -> R.drawable.ic_apple_pay

    is app.payment.methods.DomainCash -> R.drawable.ic_cash

    else -> R.drawable.ic_card_unknown
}

/**
 * Uses the same mapping as getCardIconRes with the _small drawables, so a new payment type or
 * brand must be added to both.
 */
fun getCardIconSmallRes(paymentMethod: app.payment.methods.PaymentMethod2) = when (paymentMethod) {
    is com.belronex.core.domain.model.payment.DomainCard -> when (paymentMethod.brand) {
        com.belronex.core.domain.model.payment.DomainCard.Brand.VISA -> R.drawable.ic_card_visa_small
        com.belronex.core.domain.model.payment.DomainCard.Brand.MASTERCARD -> R.drawable.ic_card_mastercard_small
        com.belronex.core.domain.model.payment.DomainCard.Brand.AMEX -> R.drawable.ic_card_amex_small
        com.belronex.core.domain.model.payment.DomainCard.Brand.DINERS_CLUB -> R.drawable.ic_card_dinersclub_small
        com.belronex.core.domain.model.payment.DomainCard.Brand.DISCOVER -> R.drawable.ic_card_discover_small
        com.belronex.core.domain.model.payment.DomainCard.Brand.JCB -> R.drawable.ic_card_jcb_small
        com.belronex.core.domain.model.payment.DomainCard.Brand.UNION_PAY -> R.drawable.ic_card_unionpay_small
        com.belronex.core.domain.model.payment.DomainCard.Brand.UNKNOWN -> R.drawable.ic_card_unknown_small
    }

    is app.payment.methods.DomainBusinessSolutionPayment -> R.drawable.ic_card_businessaccount_small

    is app.payment.methods.DomainGooglePay -> R.drawable.ic_google_pay_small

    is app.payment.methods.DomainApplePay -> R.drawable.ic_apple_pay_small

    is app.payment.methods.DomainCash -> R.drawable.ic_cash_small

    else -> R.drawable.ic_card_unknown_small
}

fun androidx.lifecycle.AndroidViewModel.getAppString(stringRes: Int): String = getApplication<PassengerAppApplication>().getString(stringRes)

/**
 * Only the night bits of uiMode are compared; undefined or any other value counts as light mode.
 */
fun Context.isDarkModeEnabled() = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
    Configuration.UI_MODE_NIGHT_NO -> false
    Configuration.UI_MODE_NIGHT_YES -> true
    else -> false
}
