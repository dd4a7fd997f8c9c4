package callsheet;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment;

/** Injects the ride's call sheet (FragmentCImpl). */
public interface ElnoViaCallBottomSheetFragmentInjector {
  void injectElnoViaCallBottomSheetFragment(ElnoViaCallBottomSheetFragment fragment);
}
