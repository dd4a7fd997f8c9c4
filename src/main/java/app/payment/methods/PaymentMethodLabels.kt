package app.payment.methods

import android.content.Context
import androidx.annotation.DrawableRes
import app.payment.display.getTitleText
import app.ui2.getCardIconRes

/**
 * The method's name as a one-line label ("Visa •••• 4242", "Cash", the business account's name);
 * the flag asks for the holder name and IBAN too, which no method here carries, so it changes nothing.
 */
fun PaymentMethod2.displayName(context: Context, includeHolderNameAndIban: Boolean): String = getTitleText(context)

/** The method's icon: the card brand's logo, Google/Apple Pay, cash or the business account. */
@DrawableRes
fun PaymentMethod2.iconResId(): Int = getCardIconRes(this)
