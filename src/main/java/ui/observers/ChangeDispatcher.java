/*
 * Lets one androidx Observer class serve several observations: in onChanged, kind selects which
 * static handler receives target and the new value. Both are cast to the types that handler
 * expects, so a mismatch between kind, target and observed value throws ClassCastException when a
 * value is delivered, not when the dispatcher is constructed.
 */
package ui.observers;

import androidx.lifecycle.Observer;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.paymentsheet.ui.GooglePayButton;
import com.stripe.android.ui.core.Amount;
import com.stripe.android.view.AddPaymentMethodActivity;
import com.stripe.android.view.PaymentAuthWebViewActivity;
import com.stripe.android.view.PaymentMethodsActivity;

import results.Outcome;

import state.MutableValue;

/**
 *  <p>Forwards each observed value to the handler selected by {@code kind}.
 */
public final class ChangeDispatcher implements Observer {

    public final Object target;
    public final int kind;


    public ChangeDispatcher ( final Object target, final int kind ) {
        super();

        this.kind = kind;
        this.target=target;
    }


    @Override
    public void onChanged ( final Object event ) {

        switch( this.kind ) {
            // Kind 0 copies each observed value into another mutable value through setValue.
            case 0:
                ( (MutableValue)this.target ).setValue( event );
                break;

            case 1:
                PaymentSheetActivity.u( (PaymentSheetActivity)this.target, (Amount)event );
                break;

            case 2:
                PaymentSheetAddPaymentMethodFragment.h( (GooglePayButton)this.target, (Boolean)event );
                break;

            case 3:
                BaseSheetActivity.n( (BaseSheetActivity)this.target, (Boolean)event );
                break;

            case 4:
                AddPaymentMethodActivity.i( (AddPaymentMethodActivity)this.target, (Outcome)event );
                break;

            case 5:
                PaymentAuthWebViewActivity.i( (PaymentAuthWebViewActivity)this.target, (Boolean)event );
                break;

            // Any kind outside 0 to 5, negatives included, falls through to
            // PaymentMethodsActivity.l.
            default:
                PaymentMethodsActivity.l( (PaymentMethodsActivity)this.target, (Boolean)event );
        }
    }
}
