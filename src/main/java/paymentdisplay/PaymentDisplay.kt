package paymentdisplay

import android.content.Context
import app.payment.display.getDetailText
import app.payment.display.getSubtitleText
import app.payment.display.getTitleText
import app.payment.methods.PaymentMethod2

/** The method's name as the payment row shows it. */
fun PaymentMethod2.getDisplayName(context: Context): String = getTitleText(context)

/** The line under the method's name. */
fun PaymentMethod2.getDisplaySubtitle(context: Context): String = getSubtitleText(context)

/** The method's detail (e.g. card expiry), or null. */
fun PaymentMethod2.getDisplayDetail(context: Context): String? = getDetailText(context)

/** What a screen reader says for the method: its name and detail. */
fun PaymentMethod2.getContentDescription(context: Context): String =
    listOfNotNull(getTitleText(context), getDetailText(context)).joinToString(", ")
