package deliveryorder;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment;

/** Injects the delivery order form (its view model factory). */
public interface DeliveryOrderFragmentInjector {
  void injectDeliveryOrderFragment(DeliveryOrderFragment fragment);
}
