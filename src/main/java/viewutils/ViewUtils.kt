package viewutils

import androidx.lifecycle.AndroidViewModel
import app.payment.methods.PaymentMethod2
import app.ui2.getAppString
import app.ui2.getCardIconRes
import fi.taksitampere.mobile.R
import app.ui2.getFormattedString as formatAppString

/** The app's string [stringRes]. */
fun AndroidViewModel.getString(stringRes: Int): String = getAppString(stringRes)

/** The app's string [stringRes] formatted with [formatArgs]. */
fun AndroidViewModel.getFormattedString(stringRes: Int, vararg formatArgs: String): String = formatAppString(stringRes, *formatArgs)

/** The icon of a payment method; the unknown card's icon when there is none. */
fun paymentMethodIconResId(paymentMethod: PaymentMethod2?): Int =
    paymentMethod?.let { getCardIconRes(it) } ?: R.drawable.ic_card_unknown
