package resources

import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import app.payment.methods.PaymentMethod2
import app.ui2.getDrawableFromApplication as appDrawable

/**
 * The icon of a payment method (app.ui2.getCardIconRes).
 */
fun getCardIconRes(paymentMethod: PaymentMethod2): Int = app.ui2.getCardIconRes(paymentMethod)

/**
 * A drawable of the app's resources, read through the view model's current activity
 * (app.ui2.getDrawableFromApplication).
 */
fun getDrawableFromApplication(viewModel: AndroidViewModel, drawableRes: Int): Drawable? = viewModel.appDrawable(drawableRes)
