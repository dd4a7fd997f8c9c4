package app.payment.display

import android.content.Context
import app.payment.methods.DomainGooglePay
import app.payment.methods.PaymentMethod2
import com.belronex.core.domain.model.payment.DomainCard

/** The method's name as a payment row shows it (its title text). */
fun PaymentMethod2.getDisplayTitle(context: Context): String = getTitleText(context)

/** The line under the method's name. */
fun PaymentMethod2.getDisplaySubtitle(context: Context): String = getSubtitleText(context)

/** The method's detail (e.g. card expiry), or null. */
fun PaymentMethod2.getDisplayDetail(context: Context): String? = getDetailText(context)

/**
 * Whether onboarding offers the method: a saved card or Google Pay (the two choices the onboarding
 * payment screen tells apart); business accounts, cash and the rest are set up elsewhere.
 */
fun PaymentMethod2.isSupportedForOnboarding(): Boolean = this is DomainCard || this is DomainGooglePay
