package deliverypayment;

import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment;

/** Injects the delivery order's payment method list. */
public interface DeliveryPaymentMethodListInjector {
  void injectDeliveryPaymentMethodListBottomSheetFragment(DeliveryPaymentMethodListBottomSheetFragment fragment);
}
