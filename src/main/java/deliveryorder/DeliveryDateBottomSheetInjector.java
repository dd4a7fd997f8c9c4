package deliveryorder;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment;

/** Injects the delivery order's date sheet (immediate or scheduled delivery). */
public interface DeliveryDateBottomSheetInjector {
  void injectDeliveryDateBottomSheetFragment(DeliveryDateBottomSheetFragment fragment);
}
