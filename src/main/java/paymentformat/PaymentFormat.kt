package paymentformat

import android.content.Context
import app.payment.display.getDetailText
import app.payment.display.getSubtitleText
import app.payment.display.getTitleText
import app.payment.methods.PaymentMethod2

/** A payment row's texts under the names the pairing finalization reads (app.payment.display). */
fun PaymentMethod2.getTitle(context: Context): String = getTitleText(context)

fun PaymentMethod2.getBody(context: Context): String? = getDetailText(context)

fun PaymentMethod2.getBodyDescription(context: Context): String = getSubtitleText(context)

fun PaymentMethod2.getBodyValueDescription(context: Context): String? = getDetailText(context)
